// Stand-in for the Bukkit 1.12 API: an item stack; its meta is the stand-in server's CraftMetaItem.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private CraftMetaItem meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		setItemMeta(stack.meta);
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public short getDurability() { return durability; }

	public void setDurability(short durability) { this.durability = durability; }

	/**
	 * A copy of the meta, a new one when the item has none, and null for AIR.
	 */
	public ItemMeta getItemMeta() { return meta == null ? CraftMetaItem.forType(type) : meta.clone(); }

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Takes any meta and always returns true, while the real stack returns false for a meta
		// that does not fit its type.
		this.meta = itemMeta == null ? null : (CraftMetaItem) itemMeta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		if (meta == null) meta = CraftMetaItem.forType(type);
		meta.addEnchant(ench, level, true);
	}

	/**
	 * Equal in all but the amount; an empty meta counts as none.
	 */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability
				&& Objects.equals(nonEmptyMeta(), stack.nonEmptyMeta());
	}

	private CraftMetaItem nonEmptyMeta() { return meta == null || meta.isEmpty() ? null : meta; }

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj);
	}

	@Override
	public int hashCode() { return Objects.hash(type, durability, nonEmptyMeta()); }

	@Override
	public ItemStack clone() { return new ItemStack(this); }

	/**
	 * The keys the real server writes: type, damage and amount where they are not the defaults,
	 * and meta.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		if (durability != 0) map.put("damage", durability);
		if (amount != 1) map.put("amount", amount);
		if (nonEmptyMeta() != null) map.put("meta", meta.serialize());
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> args) {
		ItemStack item = new ItemStack(Material.getMaterial((String) args.get("type")));
		if (args.get("damage") instanceof Number) item.durability = ((Number) args.get("damage")).shortValue();
		if (args.get("amount") instanceof Number) item.amount = ((Number) args.get("amount")).intValue();
		if (args.get("meta") instanceof Map) item.meta = CraftMetaItem.deserialize(item.type, (Map<String, Object>) args.get("meta"));
		return item;
	}

	@Override
	public String toString() {
		return type + ":" + durability + " x" + amount + (nonEmptyMeta() == null ? "" : " " + meta);
	}
}
