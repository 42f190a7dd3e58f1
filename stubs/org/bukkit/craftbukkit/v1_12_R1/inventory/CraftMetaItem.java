// Stand-in for the 1.12 server: an item's meta, with the custom NBT tags kept as the real server keeps unknown tags.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	Map<String, Object> unhandledTags = new LinkedHashMap<String, Object>();

	/**
	 * A new meta for an item of that type, or null for AIR.
	 */
	public static CraftMetaItem forType(Material type) {
		if (type == Material.AIR) return null;
		// Only SKULL_ITEM gets its own meta class here, while the real server also gives other
		// types, such as books or potions, their own.
		return type == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
	}

	@Override
	public void setDisplayName(String name) { this.displayName = name; }

	@Override
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag f : itemFlags) flags.add(f);
	}

	/**
	 * Stores any level, whatever the flag. The real meta refuses levels outside the enchantment's
	 * range unless the flag is true, and returns a boolean.
	 */
	public void addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { enchantments.put(ench, level); }

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void setUnbreakable(boolean unbreakable) { CraftMetaItem.this.unbreakable = unbreakable; }
		};
	}

	public boolean isEmpty() {
		return displayName == null && lore == null && flags.isEmpty() && !unbreakable && enchantments.isEmpty()
				&& unhandledTags.isEmpty();
	}

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem clone = (CraftMetaItem) super.clone();
			clone.lore = lore == null ? null : new ArrayList<String>(lore);
			clone.flags = EnumSet.copyOf(flags);
			clone.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
			clone.unhandledTags = new LinkedHashMap<String, Object>(unhandledTags);
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CraftMetaItem)) return false;
		CraftMetaItem o = (CraftMetaItem) obj;
		return Objects.equals(displayName, o.displayName) && Objects.equals(lore, o.lore) && flags.equals(o.flags)
				&& unbreakable == o.unbreakable && enchantments.equals(o.enchantments) && unhandledTags.equals(o.unhandledTags);
	}

	@Override
	public int hashCode() { return Objects.hash(displayName, lore, flags, unbreakable, enchantments, unhandledTags); }

	/**
	 * The keys the real server writes for display name and lore.
	 */
	public Map<String, Object> serialize() {
		// Enchantments, flags, unbreakable state and unhandled tags are left out, unlike the real
		// meta, which writes them too.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("==", "ItemMeta");
		map.put("meta-type", this instanceof CraftMetaSkull ? "SKULL" : "UNSPECIFIC");
		if (displayName != null) map.put("display-name", displayName);
		if (lore != null) map.put("lore", lore);
		return map;
	}

	@SuppressWarnings("unchecked")
	public static CraftMetaItem deserialize(Material type, Map<String, Object> map) {
		CraftMetaItem meta = forType(type);
		meta.displayName = (String) map.get("display-name");
		meta.setLore((List<String>) map.get("lore"));
		return meta;
	}

	@Override
	public String toString() {
		return "{name=" + displayName + (lore == null ? "" : ", lore=" + lore) + (enchantments.isEmpty() ? "" : ", enchants=" + enchantments)
				+ (unhandledTags.isEmpty() ? "" : ", tags=" + unhandledTags) + "}";
	}
}
