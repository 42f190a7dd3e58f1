/*
 * Sends colored console messages with a plugin name and level prefix. The name is read once when
 * the class loads.
 */
package su.quanezo.smg.utils.logs;

import org.bukkit.Bukkit;

import su.quanezo.smg.SlotMachineGUI;

public class LogUtil {
	
	/**
	 * SlotMachineGUI.instance must be set before this class is first used.
	 */
	static private String pluginName = SlotMachineGUI.instance.getDescription().getName();
	
	public static void send(String message, LogType type) {
		message = type.color() + "["+ pluginName +"/" + type.name() + "] §7" + message;
		Bukkit.getConsoleSender().sendMessage(message);
	}
	
}
