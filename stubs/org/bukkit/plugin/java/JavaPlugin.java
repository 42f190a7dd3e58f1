// Stand-in for the Bukkit 1.12 API: the base of a plugin's main class; the stand-in server calls init before onEnable.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public Server getServer() { return server; }

	@Override
	public PluginDescriptionFile getDescription() { return description; }

	public File getDataFolder() { return dataFolder; }

	@Override
	public String getName() { return description.getName(); }

	/**
	 * Does no lower-casing and no owner check, while the real method gives null for another
	 * plugin's command.
	 */
	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	public void onEnable() {}

	@Override
	public void onDisable() {}
}
