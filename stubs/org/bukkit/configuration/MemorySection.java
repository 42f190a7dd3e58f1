// Stand-in for the Bukkit 1.12 API: a configuration section kept in maps that keep their key order.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class MemorySection implements ConfigurationSection {

	protected Map<String, Object> map;

	protected MemorySection(Map<String, Object> map) { this.map = map; }

	/**
	 * The map that holds the last part of the path, created on the way when create is true.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String path, boolean create) {
		Map<String, Object> m = map;
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) {
			Object child = m.get(parts[i]);
			if (!(child instanceof Map)) {
				if (!create) return null;
				m.put(parts[i], child = new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) child;
		}
		return m;
	}

	private static String last(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	/**
	 * Ignores deep and gives only top-level keys, where the real one with deep true adds nested
	 * dotted paths.
	 */
	@Override
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<String>(map.keySet()); }

	/**
	 * A nested section comes back as a raw Map, where the real get gives a ConfigurationSection.
	 */
	@Override
	public Object get(String path) {
		Map<String, Object> m = parent(path, false);
		return m == null ? null : m.get(last(path));
	}

	@Override
	public void set(String path, Object value) {
		if (value == null) {
			Map<String, Object> m = parent(path, false);
			if (m != null) m.remove(last(path));
		} else {
			parent(path, true).put(last(path), value);
		}
	}

	@Override
	public String getString(String path) {
		Object val = get(path);
		return val == null ? null : val.toString();
	}

	@Override
	public int getInt(String path) {
		Object val = get(path);
		return val instanceof Number ? ((Number) val).intValue() : 0;
	}

	@Override
	public double getDouble(String path) {
		Object val = get(path);
		return val instanceof Number ? ((Number) val).doubleValue() : 0;
	}

	@Override
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	@Override
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object val = get(path);
		if (val instanceof List) {
			for (Object o : (List<?>) val) {
				if (o != null) list.add(o.toString());
			}
		}
		return list;
	}

	@Override
	public ItemStack getItemStack(String path) {
		Object val = get(path);
		return val instanceof ItemStack ? (ItemStack) val : null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object val = get(path);
		return val instanceof Map ? new MemorySection((Map<String, Object>) val) : null;
	}
}
