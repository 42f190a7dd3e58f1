// Stand-in for the Bukkit 1.12 API: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public final class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) { this.map = new Yaml().load(stream); }

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this.map = new LinkedHashMap<String, Object>();
		map.put("name", pluginName);
		map.put("version", pluginVersion);
		map.put("main", mainClass);
	}

	public String getName() { return (String) map.get("name"); }

	public String getVersion() { return String.valueOf(map.get("version")); }

	public String getMain() { return (String) map.get("main"); }

	public List<String> getAuthors() {
		// Reads only authors, while the real file also takes a single author key, listed first.
		return map.containsKey("authors") ? (List<String>) map.get("authors") : new ArrayList<String>();
	}

	public Map<String, Map<String, Object>> getCommands() { return section("commands"); }

	/**
	 * Each permission with its keys, e.g. default; the real API gives Permission objects.
	 */
	public Map<String, Map<String, Object>> getPermissions() { return section("permissions"); }

	private Map<String, Map<String, Object>> section(String key) {
		return map.containsKey(key) ? (Map<String, Map<String, Object>>) map.get(key) : new LinkedHashMap<String, Map<String, Object>>();
	}
}
