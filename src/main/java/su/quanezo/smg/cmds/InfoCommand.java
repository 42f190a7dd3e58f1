/*
 * Sends smg.admin holders a fixed about block: the creator line, the version read from the plugin
 * description, a help hint and contact lines. It uses § colour codes directly instead of the
 * messages file.
 */
package su.quanezo.smg.cmds;

import org.bukkit.command.CommandSender;

import su.quanezo.smg.SlotMachineGUI;

public class InfoCommand extends CommandBase {

	private SlotMachineGUI plugin;
	
	public InfoCommand(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void perform(CommandSender sender, String[] args) {

		sender.sendMessage("§8§m--------§8§l[ §aSlot Machine GUI - About §8§l]§8§m--------");
		sender.sendMessage("§a> §7Created by: §aExampleDev");
		sender.sendMessage("§a> §7Version: §a" + this.plugin.getDescription().getVersion());
		sender.sendMessage("§a> §7Type: §a/smg help §7for help.");
		sender.sendMessage("§8§m--------§8§l[ §eSlot Machine GUI - Contacts §8§l]§8§m--------");
		sender.sendMessage("§e> §7ICQ: §e1-234-567");
		sender.sendMessage("§e> §7Spigot: §emembers.example/exampledev/");
		sender.sendMessage("§e> §7Discord/Skype: §e-/-");
		// A line holding only the reset code, which shows as a blank separator.
		sender.sendMessage("§r");
	}

	@Override
	public String getPermission() {
		return "smg.admin";
	}

	@Override
	public boolean playersOnly() {
		return false;
	}

}
