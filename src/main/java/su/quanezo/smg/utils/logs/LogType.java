/*
 * Log levels, each holding the chat color LogUtil uses for its prefix.
 */
package su.quanezo.smg.utils.logs;

import org.bukkit.ChatColor;

public enum LogType {

	INFO(ChatColor.GRAY),
	WARN(ChatColor.RED);
	
	private ChatColor color;
	
	LogType(ChatColor color) {
		this.color = color;
	}
	
	public ChatColor color() {
		return this.color;
	}
}
