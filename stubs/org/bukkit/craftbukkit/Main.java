// Stand-in for the 1.12 server's start: runs the stand-in server in a folder and reads console lines (README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import net.milkbowl.vault.economy.Economy;
import net.nifheim.beelzebu.coins.CoinsAPI;

public class Main {

	/**
	 * Takes only an optional server folder as its argument, where the real Main parses option
	 * flags.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "target/server"), true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (line.trim().isEmpty()) continue;
			try {
				run(server, line.trim().split(" +"), line.trim());
			} catch (RuntimeException e) {
				System.out.println("[server] error: " + e);
			}
		}
		server.stop();
	}

	/**
	 * Words such as join, hold, money, click, sign and wait act on the players and windows here
	 * directly, unlike the real console, where every line is a server command.
	 */
	private static void run(CraftServer server, String[] w, String line) {
		switch (w[0]) {
		case "join": server.join(w[1], w.length > 2 && w[2].equals("op")); return;
		case "as": server.dispatchCommand(server.getPlayer(w[1]), line.substring(line.indexOf('/') + 1)); return;
		case "hold": {
			String[] mat = w[2].split(":");
			if (Material.getMaterial(mat[0]) == null) throw new IllegalArgumentException("unknown material " + mat[0]);
			server.getPlayer(w[1]).getInventory().setItemInMainHand(new ItemStack(Material.getMaterial(mat[0]),
					w.length > 3 ? Integer.parseInt(w[3]) : 1, mat.length > 1 ? Short.parseShort(mat[1]) : 0));
			return;
		}
		case "money": economy().depositPlayer(server.getPlayer(w[1]), Double.parseDouble(w[2])); return;
		case "coins": CoinsAPI.addCoins(server.getPlayer(w[1]).getUniqueId(), Double.parseDouble(w[2]), false); return;
		case "level": server.getPlayer(w[1]).setLevel(Integer.parseInt(w[2])); server.getPlayer(w[1]).setExp(0); return;
		case "click": server.click(server.getPlayer(w[1]), Integer.parseInt(w[2])); return;
		case "close": server.getPlayer(w[1]).closeInventory(); return;
		case "sign": server.placeSign(server.getPlayer(w[1]), w[2], w.length > 3 ? w[3] : ""); return;
		case "use": server.useSign(server.getPlayer(w[1])); return;
		case "show": show(server.getPlayer(w[1])); return;
		case "wait": server.tick(Integer.parseInt(w[1])); return;
		default: server.dispatchCommand(server.getConsoleSender(), line);
		}
	}

	private static Economy economy() {
		if (Bukkit.getServicesManager().getRegistration(Economy.class) == null) throw new IllegalStateException("no economy");
		return Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
	}

	private static void show(CraftPlayer p) {
		if (p.getOpenInventory() != null) {
			Inventory top = p.getOpenInventory().getTopInventory();
			System.out.println("[show] window '" + top.getTitle() + "', " + top.getSize() + " slots:");
			for (int i = 0; i < top.getSize(); i++) {
				if (top.getItem(i) != null) System.out.println("  " + i + ": " + top.getItem(i));
			}
		} else {
			System.out.println("[show] no window open");
		}
		System.out.println("[show] hand: " + p.getInventory().getItemInMainHand());
		System.out.println("[show] inventory: " + Arrays.toString(p.getInventory().getContents()).replace(", null", "").replace("null, ", ""));
		System.out.println("[show] money " + (Bukkit.getServicesManager().getRegistration(Economy.class) == null ? "-" : economy().getBalance(p))
				+ ", coins " + CoinsAPI.getCoins(p.getUniqueId()) + ", level " + p.getLevel() + ", exp " + p.getExp());
	}
}
