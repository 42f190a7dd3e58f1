/*
 * Turns placed signs whose first line is "SMG" into machine signs, but only for players with
 * "smg.admin". The first line is rewritten to the configured header, and the configured colour is
 * prepended to the machine id on line two. Clicking such a sign strips that colour to recover the
 * id and opens the machine. Both handlers skip events that are already cancelled.
 */
package su.quanezo.smg.listeners;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.cfg.Lang;

public class SignListener implements Listener {

	private SlotMachineGUI plugin;

	public SignListener(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}

	@EventHandler(ignoreCancelled = true)
	public void onSignCreate(SignChangeEvent e) {
		if (!e.getLine(0).equalsIgnoreCase("SMG")) {
			return;
		}
		if (!e.getPlayer().hasPermission("smg.admin")) {
			e.getPlayer().sendMessage(Lang.Prefix.toMsg() + Lang.Other_NoPerm.toMsg());
			e.setCancelled(true);
			return;
		}
		Player p = e.getPlayer();
		String id = e.getLine(1);
		// The lookup ignores case because the manager lowercases ids. On an unknown id the sign
		// keeps its raw text.
		if (!plugin.getMM().isExists(id)) {
			p.sendMessage(Lang.Prefix.toMsg() + Lang.Machine_NotExists.toMsg().replace("%s", id));
			return;
		}
		e.setLine(0, Lang.Signs_Header.toMsg());
		e.setLine(1, Lang.Signs_Color.toMsg() + id);
	}

	@EventHandler(ignoreCancelled = true)
	public void onUse(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Block block = e.getClickedBlock();
		if (block != null && block.getState() instanceof Sign) {
			Sign sign = (Sign) block.getState();
			// The header check ignores case, and the colour prefix is then removed so the id
			// matches the one written when the sign was made.
			if (sign.getLine(0).equalsIgnoreCase(Lang.Signs_Header.toMsg())) {
				String id = sign.getLine(1).replace(Lang.Signs_Color.toMsg(), "");
				if (!plugin.getMM().isExists(id)) {
					p.sendMessage(Lang.Prefix.toMsg() + Lang.Machine_NotExists.toMsg().replace("%s", id));
					return;
				}
				plugin.getMM().openMachine(p, id);
			}
		}
	}

}
