/*
 * Holds one reel symbol's settings and builds its display item. The copy constructor passes every
 * field through the same setters, so the copy follows the same material rule as the source.
 */
package su.quanezo.smg.manager.objects;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.smg.nbt.NBTItem;
import su.quanezo.smg.utils.Utils;
import su.quanezo.smg.utils.logs.LogType;
import su.quanezo.smg.utils.logs.LogUtil;

public class SlotElement {

	private String id;
	private String mat;
	private String name;
	private String skull;
	private boolean ench;
	private double chance;
	
	public SlotElement(String id, String mat, String name, String skull, boolean ench, double chance) {
		setId(id);
		setMaterial(mat);
		setName(name);
		setSkullHash(skull);
		setEnchanted(ench);
		setChance(chance);
	}
	
	public SlotElement(SlotElement el) {
		setId(el.getId());
		setMaterial(el.getMaterial());
		setName(el.getName());
		setSkullHash(el.getSkullHash());
		setEnchanted(el.isEnchanted());
		setChance(el.getChance());
	}
	
	public String getId() { return this.id; }
	public void setId(String id) { this.id = id; }
	
	public String getMaterial() { return this.mat; }
	/**
	 * mat must not be null, since contains is called on it. A value without a colon gets a data
	 * part added, so "STONE" becomes "STONE:0" before getItem splits it.
	 */
	public void setMaterial(String mat) { if (!mat.contains(":")) mat += ":0"; this.mat = mat; }
	
	public String getName() { return this.name; }
	public void setName(String name) { this.name = name; }
	
	public String getSkullHash() { return this.skull; }
	public void setSkullHash(String skull) { this.skull = skull; }

	public boolean isEnchanted() { return this.ench; }
	public void setEnchanted(boolean ench) { this.ench = ench; }
	
	public double getChance() { return this.chance; }
	public void setChance(double chance) { this.chance = chance; }
	
	public ItemStack getItem() {
		// A null result from Utils.buildItem means the material could not be built, and the
		// element then shows as air with a warning.
		ItemStack item = Utils.buildItem(this.mat.split(":"));	
		if (item == null) {
			LogUtil.send("Invalid material for element " + this.id + "!", LogType.WARN);
			return new ItemStack(Material.AIR);
		}
		
		// Only skull items get the stored hash applied; for any other material the skull value is
		// ignored.
		if (item.getType() == Material.SKULL_ITEM) {
			item = Utils.getHashed(item, this.skull);
		}
		
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.name));
		// Every item flag is hidden and the item is made unbreakable, whatever the element's
		// settings.
		meta.addItemFlags(ItemFlag.values());
		meta.spigot().setUnbreakable(true);
		item.setItemMeta(meta);
		
		if (this.ench) {
			// Enchanted elements get a fixed level-10 enchantment added unsafely, which bypasses
			// the normal level limits.
			item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
		}
		
		NBTItem nItem = new NBTItem(item);
		// Tags the item with the element id under the key SMG777. NBTItem works on a clone, so the
		// returned stack carries the tag, not item.
		nItem.setString("SMG777", this.id);
		return nItem.getItem();
	}
}
