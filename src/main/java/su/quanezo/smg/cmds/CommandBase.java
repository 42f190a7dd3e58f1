/*
 * Shared gate for subcommands. execute() silently ignores non-player senders of player-only
 * commands and sends the no-permission message when a non-null permission is lacking. Otherwise it
 * calls perform with the full argument array, in which args[0] is the subcommand name.
 */
package su.quanezo.smg.cmds;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import su.quanezo.smg.cfg.Lang;

public abstract class CommandBase {

	public abstract void perform(CommandSender sender, String[] args);
	public abstract String getPermission();
	public abstract boolean playersOnly();
	
	private boolean isPlayer;
	
	public final void execute(CommandSender sender, String[] args) {

		this.isPlayer = sender instanceof Player;
		
		if (this.playersOnly() && !this.isPlayer) {
			return;
		}
		
		if (this.getPermission() != null && !sender.hasPermission(this.getPermission())) {
			sender.sendMessage(Lang.Prefix.toMsg() + Lang.Other_NoPerm.toMsg());
			return;
		}
			
		this.perform(sender, args);
	}
	
	boolean isPlayer() {
		return this.isPlayer;
	}
}
