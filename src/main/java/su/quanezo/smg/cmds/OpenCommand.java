/*
 * Opens a named slot machine for the player running the command, which requires smg.open.
 */
package su.quanezo.smg.cmds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.cfg.Lang;

public class OpenCommand extends CommandBase {

	private SlotMachineGUI plugin;
	
	public OpenCommand(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void perform(CommandSender sender, String[] args) {

		// The cast relies on playersOnly() returning true, which makes CommandBase turn away
		// non-player senders before perform runs.
		Player player = (Player) sender;
		// Exactly two arguments, open and the machine name, are required; any other count shows
		// the help list instead.
		if (args.length != 2) {
			for (String string : Lang.Help.getList()) {
			    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
			}
			return;
		}

		if (this.plugin.getMM().isExists(args[1])) {
			this.plugin.getMM().openMachine(player, args[1]);
		} else {
			player.sendMessage(Lang.Prefix.toMsg() + Lang.Machine_NotExists.toMsg().replace("%s", args[1]));
		}
	}

	@Override
	public String getPermission() {
		return "smg.open";
	}

	@Override
	public boolean playersOnly() {
		return true;
	}

}
