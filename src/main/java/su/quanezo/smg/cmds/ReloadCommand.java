/*
 * Lets smg.admin holders rerun the plugin's setup through rel(). The reply is read after the
 * reload, so its text comes from the freshly loaded messages file.
 */
package su.quanezo.smg.cmds;

import org.bukkit.command.CommandSender;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.cfg.Lang;

public class ReloadCommand extends CommandBase {

	private SlotMachineGUI plugin;
	
	public ReloadCommand(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void perform(CommandSender sender, String[] args) {
		this.plugin.rel();
		sender.sendMessage(Lang.Prefix.toMsg() + Lang.Admin_Reload.toMsg());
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
