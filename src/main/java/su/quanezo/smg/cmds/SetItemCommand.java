/*
 * Stores the item in the player's main hand as the currency item of a named machine, for smg.admin
 * holders. It writes the stack into the main config and saves the file, then reruns
 * ConfigManager.setup() so the config objects are re-read from disk.
 */
package su.quanezo.smg.cmds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.cfg.Lang;

public class SetItemCommand extends CommandBase {

	private SlotMachineGUI plugin;
	
	public SetItemCommand(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void perform(CommandSender sender, String[] args) {

		// The cast relies on playersOnly() returning true.
		Player player = (Player) sender;
		if (args.length != 2) {
			for (String s : Lang.Help.getList()) {
			    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
			}
			return;
		}
		
		ItemStack item = player.getInventory().getItemInMainHand();
		// An empty hand is rejected before the machine lookup, so with nothing held the player
		// gets the no-item message even for a machine that does not exist.
		if (item == null || item.getType() == Material.AIR) {
			player.sendMessage(Lang.Prefix.toMsg() + Lang.Other_NoItem.toMsg());
			return;
		}
		
		if (this.plugin.getMM().isExists(args[1])) {
			// The item stack is serialized under SlotMachines.<id>.Currency.Item, with the id as the
			// config spells it, and only matters for ITEM currency.
			String id = this.plugin.getMM().getMachineById(args[1]).getId();
			this.plugin.getCM().configMain.getConfig().set("SlotMachines." + id + ".Currency.Item", item);
			this.plugin.getCM().configMain.save();
			// Only the config manager is reloaded here; the machine manager is not set up again.
			this.plugin.getCM().setup();
			player.sendMessage(Lang.Prefix.toMsg() + Lang.Machine_ItemSet.toMsg());
		} else {
			player.sendMessage(Lang.Prefix.toMsg() + Lang.Machine_NotExists.toMsg().replace("%s", args[1]));
		}
	}

	@Override
	public String getPermission() {
		return "smg.admin";
	}

	@Override
	public boolean playersOnly() {
		return true;
	}

}
