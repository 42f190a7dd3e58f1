/*
 * Wraps an item stack so custom NBT values can be read and written through NBTReflectionUtil. The
 * constructor clones the given stack, so the caller's stack is not changed. Each setter and
 * removeKey replaces the held stack with the one NBTReflectionUtil returns, so getItem has to be
 * called after the writes to get the tagged result.
 */
package su.quanezo.smg.nbt;

import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class NBTItem {

	private ItemStack bukkitItem;

	public NBTItem(ItemStack bukkitItem) {

		// bukkitItem must not be null, since clone is called on it.
		this.bukkitItem = bukkitItem.clone();
	}

	public ItemStack getItem() {

		return this.bukkitItem;
	}

	public void setString(String key, String value) {

		this.bukkitItem = NBTReflectionUtil.setString(this.bukkitItem, key, value);
	}

	public String getString(String key) {

		return NBTReflectionUtil.getString(this.bukkitItem, key);
	}

	public void setInteger(String key, int value) {

		this.bukkitItem = NBTReflectionUtil.setInt(this.bukkitItem, key, value);
	}

	public Integer getInteger(String key) {

		return NBTReflectionUtil.getInt(this.bukkitItem, key);
	}

	public void setDouble(String key, double value) {

		this.bukkitItem = NBTReflectionUtil.setDouble(this.bukkitItem, key, value);
	}

	public double getDouble(String key) {

		return NBTReflectionUtil.getDouble(this.bukkitItem, key);
	}

	public void setBoolean(String key, boolean value) {

		this.bukkitItem = NBTReflectionUtil.setBoolean(this.bukkitItem, key, value);
	}

	public boolean getBoolean(String key) {

		return NBTReflectionUtil.getBoolean(this.bukkitItem, key);
	}

	public boolean hasKey(String key) {

		return NBTReflectionUtil.hasKey(this.bukkitItem, key);
	}

	public void removeKey(String key) {

		this.bukkitItem = NBTReflectionUtil.remove(this.bukkitItem, key);
	}

	public Set<String> getKeys() {

		return NBTReflectionUtil.getKeys(this.bukkitItem);
	}
}
