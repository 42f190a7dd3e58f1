// Stand-in for the Bukkit 1.12 API: a plugin loaded by the server.
package org.bukkit.plugin;

public interface Plugin {

	String getName();

	PluginDescriptionFile getDescription();

	void onDisable();
}
