// Stand-in for the Bukkit 1.12 API: a YAML file, read and written with SnakeYAML; ItemStacks under their "==" key.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private static final String ITEM_STACK = "org.bukkit.inventory.ItemStack";

	/**
	 * An empty configuration when the file is missing or can't be read, as the real one after
	 * its logged error.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object data = new Yaml().load(in);
			if (data instanceof Map) config.map = (Map<String, Object>) fromYaml(data);
		} catch (IOException | RuntimeException e) {
			// Also prints when the file is missing, which the real loader passes over silently,
			// reporting only other read and parse errors.
			System.out.println("[server] could not load " + file + ": " + e);
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Writes without creating missing parent folders, which the real save creates first, so a
		// missing folder throws here.
		java.nio.file.Files.write(file.toPath(), new Yaml(options).dump(toYaml(map)).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static Object fromYaml(Object value) {
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), fromYaml(e.getValue()));
			return ITEM_STACK.equals(map.get("==")) ? ItemStack.deserialize(map) : map;
		}
		return value;
	}

	private static Object toYaml(Object value) {
		if (value instanceof ItemStack) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put("==", ITEM_STACK);
			map.putAll(((ItemStack) value).serialize());
			return map;
		}
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), toYaml(e.getValue()));
			return map;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) value) list.add(toYaml(o));
			return list;
		}
		return value;
	}
}
