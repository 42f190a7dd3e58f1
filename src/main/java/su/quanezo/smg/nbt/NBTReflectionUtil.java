package su.quanezo.smg.nbt;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes an item's NBT compound through the server's own classes, found by reflection
 * from the version in the server's package name (e.g. v1_12_R1). The setters work on a copy and
 * return it; the item passed in is left as it was.
 */
public class NBTReflectionUtil {

	/**
	 * Computed once, when the class loads, and needs a running server. The fourth package part of
	 * org.bukkit.craftbukkit.v1_12_R1 is v1_12_R1.
	 */
	private static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	
	private static Class<?> getCraftItemStack() throws ClassNotFoundException {
		return Class.forName("org.bukkit.craftbukkit." + VERSION + ".inventory.CraftItemStack");
	}
	
	private static Object getNMSItem(ItemStack item) throws ReflectiveOperationException {
		// asNMSCopy gives a copy, so changes to it never reach the Bukkit item passed in.
		return getCraftItemStack().getMethod("asNMSCopy", ItemStack.class).invoke(null, item);
	}
	
	/**
	 * The item's compound, or null when it has no tag.
	 */
	private static Object getCompound(Object nmsItem) throws ReflectiveOperationException {
		return nmsItem.getClass().getMethod("getTag").invoke(nmsItem);
	}
	
	private static Object get(ItemStack item, String method, String key) {
		try {
			Object compound = getCompound(getNMSItem(item));
			// An item without a tag reads as null, not as the compound's default for that type.
			if (compound == null) return null;
			return compound.getClass().getMethod(method, String.class).invoke(compound, key);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			// Reflection failures are printed and read as null, the same as a missing tag.
			return null;
		}
	}
	
	/**
	 * Calls the compound's method with the key and, unless it is null, the value of the given
	 * type; an item without a tag gets a new compound.
	 */
	private static ItemStack set(ItemStack item, String method, Class<?> type, String key, Object value) {
		try {
			Object nmsItem = getNMSItem(item);
			Object compound = getCompound(nmsItem);
			if (compound == null) {
				// A new compound, because the item has no tag yet; setTag below attaches it.
				compound = Class.forName("net.minecraft.server." + VERSION + ".NBTTagCompound").newInstance();
			}
			// A null type means a call that takes only the key, as remove does.
			if (type == null) {
				compound.getClass().getMethod(method, String.class).invoke(compound, key);
			} else {
				compound.getClass().getMethod(method, String.class, type).invoke(compound, key, value);
			}
			nmsItem.getClass().getMethod("setTag", compound.getClass()).invoke(nmsItem, compound);
			// The changed item comes back as a new Bukkit copy, so callers must use the return
			// value.
			return (ItemStack) getCraftItemStack().getMethod("asBukkitCopy", nmsItem.getClass()).invoke(null, nmsItem);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			// On failure the item passed in is returned unchanged.
			return item;
		}
	}
	
	public static ItemStack setString(ItemStack item, String key, String value) {
		return set(item, "setString", String.class, key, value);
	}
	
	public static String getString(ItemStack item, String key) {
		return (String) get(item, "getString", key);
	}
	
	public static ItemStack setInt(ItemStack item, String key, int value) {
		return set(item, "setInt", int.class, key, value);
	}
	
	public static Integer getInt(ItemStack item, String key) {
		// Null for an item without a tag, so unboxing the result to int would throw there.
		return (Integer) get(item, "getInt", key);
	}
	
	public static ItemStack setDouble(ItemStack item, String key, double value) {
		return set(item, "setDouble", double.class, key, value);
	}
	
	public static Double getDouble(ItemStack item, String key) {
		return (Double) get(item, "getDouble", key);
	}
	
	public static ItemStack setBoolean(ItemStack item, String key, boolean value) {
		return set(item, "setBoolean", boolean.class, key, value);
	}
	
	public static Boolean getBoolean(ItemStack item, String key) {
		return (Boolean) get(item, "getBoolean", key);
	}
	
	public static boolean hasKey(ItemStack item, String key) {
		// Boolean.TRUE.equals turns the null from a missing tag or an error into false.
		return Boolean.TRUE.equals(get(item, "hasKey", key));
	}
	
	public static ItemStack remove(ItemStack item, String key) {
		return set(item, "remove", null, key, null);
	}
	
	/**
	 * The compound's key set ("c" in 1.12); empty for an item without a tag.
	 */
	@SuppressWarnings("unchecked")
	public static Set<String> getKeys(ItemStack item) {
		try {
			Object compound = getCompound(getNMSItem(item));
			// A new set each time, so changing it never touches an item.
			if (compound == null) return new HashSet<String>();
			return (Set<String>) compound.getClass().getMethod("c").invoke(compound);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			return new HashSet<String>();
		}
	}
}
