// Stand-in for the Bukkit 1.12 API: a plugin loaded by the server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {

	String getName();

	PluginDescriptionFile getDescription();

	File getDataFolder();

	Server getServer();

	void onEnable();

	void onDisable();
}
