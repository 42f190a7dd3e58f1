/*
 * Checks each Hook's plugin with the plugin manager and marks found ones enabled. Vault is kept
 * enabled only if VaultHook finds a registered economy. Afterwards each hook's status is printed
 * to the console.
 */
package su.quanezo.smg.hooks;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.hooks.external.VaultHook;

public class HookManager {
	
	private SlotMachineGUI plugin;
	
	private VaultHook eco;
	
	public HookManager(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	public void setup() {
		PluginManager pm = plugin.getPluginManager();
		// Created even when Vault is absent, so getEco() is non-null after setup, though its
		// economy stays unset.
		this.eco = new VaultHook();
		for (Hook h : Hook.values()) {
			Plugin p = pm.getPlugin(h.getPluginName());
			if (p != null) {
				h.enable();
				switch (h) {
				case VAULT:
					// With no economy provider registered, Vault counts as not found.
					if (!eco.setup()) h.disable();
					break;
				default:
					break;
				}
			}
		}
		sendStatus();
	}	
	
	public VaultHook getEco() {
		return this.eco;
	}
	
	private void sendStatus() {
		plugin.getServer().getConsoleSender().sendMessage("§3---------[ §bHooks Initializing §3]---------");
		for (Hook c : Hook.values()) {
			plugin.getServer().getConsoleSender().sendMessage("§7> §f" + c.getPluginName() + ": " + getColorStatus(c.isEnabled()));
		}
		plugin.getServer().getConsoleSender().sendMessage("§6---------[ §eSettings Initializing §6]---------");
	}
	
	private String getColorStatus(boolean b) {
		// § codes colour the console text, green for success and red otherwise.
		if (b) return "§aSuccess!";
		else return "§cNot found / Error.";
	}
	
	/**
	 * Marks every hook disabled, so later Vault and Coins calls in VaultHook do nothing.
	 */
	public void disable() {
		for (Hook c : Hook.values()) c.disable();
	}
}
