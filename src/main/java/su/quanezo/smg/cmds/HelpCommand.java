/*
 * Sends each line of the Help message list to any sender holding smg.user.
 */
package su.quanezo.smg.cmds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

import su.quanezo.smg.cfg.Lang;

public class HelpCommand extends CommandBase {

	public HelpCommand() {
		
	}
	
	@Override
	public void perform(CommandSender sender, String[] args) {
		// Two or more arguments print nothing; since MainCommand routes unknown names here, /smg
		// foo shows help while /smg foo bar stays silent.
		if (args.length > 1) {
			return;
		}
		for (String string : Lang.Help.getList()) {
		    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
		}
	}

	@Override
	public String getPermission() {
		return "smg.user";
	}

	@Override
	public boolean playersOnly() {
		return false;
	}

}
