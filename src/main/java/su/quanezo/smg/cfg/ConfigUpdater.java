/*
 * update() is called once per ConfigManager.setup(), after the main file is loaded and before the
 * flag snapshot is built.
 */
package su.quanezo.smg.cfg;

import su.quanezo.smg.SlotMachineGUI;

public class ConfigUpdater {

	private SlotMachineGUI plugin;
	private ConfigManager cm;
	
	public ConfigUpdater(SlotMachineGUI plugin, ConfigManager cm) {
		this.plugin = plugin;
		this.cm = cm;
	}
	
	public void update() {
		this.updateConfig();
	}
	
	private void updateConfig() {
	}
}
