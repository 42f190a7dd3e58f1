// Stand-in for the 1.12 server: an NBT compound, with the 1.12 method names.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {

	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public Set<String> c() { return map.keySet(); }

	public Object get(String key) { return map.get(key); }

	public void set(String key, Object value) { map.put(key, value); }

	public boolean hasKey(String key) { return map.containsKey(key); }

	public void remove(String key) { map.remove(key); }

	public void setString(String key, String value) { map.put(key, value); }

	public String getString(String key) { return map.get(key) instanceof String ? (String) map.get(key) : ""; }

	public void setInt(String key, int value) { map.put(key, value); }

	/**
	 * Reads only a value stored as an Integer, so a stored double gives 0, where the real compound
	 * reads any numeric tag.
	 */
	public int getInt(String key) { return map.get(key) instanceof Integer ? (Integer) map.get(key) : 0; }

	public void setDouble(String key, double value) { map.put(key, value); }

	public double getDouble(String key) { return map.get(key) instanceof Double ? (Double) map.get(key) : 0; }

	public void setBoolean(String key, boolean value) { map.put(key, value); }

	public boolean getBoolean(String key) { return Boolean.TRUE.equals(map.get(key)); }
}
