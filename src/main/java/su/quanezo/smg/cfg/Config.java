/*
 * Takes a snapshot of two general flags from the main config when it is constructed; a new Config
 * must be built to see later file changes.
 */
package su.quanezo.smg.cfg;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

	private MyConfig config;
	public boolean close;
	public boolean signs;
	
	public Config(MyConfig config) {
		this.config = config;
		this.setup();
	}
	
	private void setup() {
		FileConfiguration ms = this.config.getConfig();
		this.signs = ms.getBoolean("General.UseSigns");
		this.close = ms.getBoolean("General.CloseInvAfterStop");
	}
}
