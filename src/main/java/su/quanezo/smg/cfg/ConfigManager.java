/*
 * Loads the templates, main and messages YAML files through MyConfig and builds the flag snapshot
 * and the message lookups from them. setup() is rerun on reload and replaces every config field
 * with freshly read objects.
 */
package su.quanezo.smg.cfg;

import su.quanezo.smg.SlotMachineGUI;

public class ConfigManager {

	private SlotMachineGUI plugin;
	private Files fm;
	private Config cfg;
	private ConfigUpdater cu;
	public MyConfig configLang;
	public MyConfig configTmp;
	public MyConfig configMain;
	
	public ConfigManager(SlotMachineGUI plugin) {
		this.plugin = plugin;
		this.cu = new ConfigUpdater(this.plugin, this);
		this.fm = new Files(this.plugin);
	}
	
	public void setup() {
		this.configTmp = new MyConfig(this.plugin, "", "templates.yml");
		this.configMain = new MyConfig(this.plugin, "", "config.yml");
		this.cu.update();
		this.cfg = new Config(this.configMain);
		this.configLang = new MyConfig(this.plugin, "", "messages.yml");
		// Lang keeps this messages file in a static field, so every message lookup uses the latest
		// load.
		Lang.setup(this.configLang);
	}
	
	public Config getCFG() {
		return this.cfg;
	}
	
	public Files getFM() {
		return this.fm;
	}
}
