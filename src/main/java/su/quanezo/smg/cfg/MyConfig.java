/*
 * Wraps one YAML file in the plugin's data folder. Construction creates the folder and subfolder
 * if needed, copies the bundled resource of the same name there when the file is missing, then
 * loads it. getConfig exposes the live configuration for reads and edits, and save writes it back,
 * printing the stack trace if the write fails.
 */
package su.quanezo.smg.cfg;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import su.quanezo.smg.SlotMachineGUI;

public class MyConfig {

	private SlotMachineGUI plugin;
	
	private String name;
	private String path;
	private FileConfiguration fileConfiguration;
	private File file;
	private Files files;
	
	public MyConfig(SlotMachineGUI plugin, String path, String name) {
		this.plugin = plugin;
		this.name = name;
		this.path = path;
		// Needs the plugin's ConfigManager to be set already, since the file helper comes from it.
		this.files = this.plugin.getCM().getFM();
		this.load();
	}
	
	private void load() {
		if (!plugin.getDataFolder().exists()) this.files.mkdir(this.plugin.getDataFolder());
		File dir = new File(this.plugin.getDataFolder() + "/" + this.path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File configFile = new File(this.plugin.getDataFolder() + "/" + this.path, this.name);
		if (!configFile.exists()) {
			this.files.copy(SlotMachineGUI.class.getResourceAsStream(this.path + "/" + this.name), configFile);
		}
		this.file = configFile;
		this.fileConfiguration = YamlConfiguration.loadConfiguration(configFile);
		this.fileConfiguration.options().copyDefaults(true);
	}
	
	public void save() {
		try {
			this.fileConfiguration.options().copyDefaults(true);
			this.fileConfiguration.save(this.file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public FileConfiguration getConfig() {
		return this.fileConfiguration;
	}
}
