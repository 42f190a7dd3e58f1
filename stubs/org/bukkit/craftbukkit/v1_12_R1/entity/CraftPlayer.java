// Stand-in for the 1.12 server: a player; what the server sends to them is printed with their name.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

import net.md_5.bungee.api.chat.BaseComponent;

public final class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	/**
	 * Random per join; the real server keeps the same id for a player across joins.
	 */
	private final UUID uuid = UUID.randomUUID();
	private final boolean op;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private InventoryView view;
	private int level;
	private float exp;

	public CraftPlayer(CraftServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() { return name; }

	@Override
	public UUID getUniqueId() { return uuid; }

	@Override
	public void sendMessage(String message) { server.log("[" + name + "] " + message); }

	/**
	 * An op has every permission; another player those that plugin.yml gives by default.
	 */
	@Override
	public boolean hasPermission(String permission) { return op || server.isDefaultPermission(permission); }

	@Override
	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Closes the window that is open, as the real server does, then opens this one.
	 */
	@Override
	public InventoryView openInventory(Inventory inv) {
		closeInventory();
		view = new InventoryView(inv, this);
		inv.getViewers().add(this);
		return view;
	}

	@Override
	public InventoryView getOpenInventory() { return view; }

	@Override
	public void closeInventory() {
		if (view == null) return;
		server.getPluginManager().callEvent(new InventoryCloseEvent(view));
		view.getTopInventory().getViewers().remove(this);
		view = null;
	}

	/**
	 * Fixed at 0, 64, 0; the real server gives the player's current position.
	 */
	@Override
	public Location getLocation() { return new Location(server.getWorld(), 0, 64, 0); }

	/**
	 * Ignores location, volume and pitch, printing only the name; the real server plays the sound.
	 */
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) { server.log("[" + name + "] sound " + sound); }

	@Override
	public int getLevel() { return level; }

	@Override
	public void setLevel(int level) { this.level = level; }

	@Override
	public float getExp() { return exp; }

	@Override
	public void setExp(float exp) { this.exp = exp; }

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) { CraftPlayer.this.sendMessage(BaseComponent.toLegacyText(components)); }
		};
	}
}
