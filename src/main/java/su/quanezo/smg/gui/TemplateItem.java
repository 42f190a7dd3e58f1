package su.quanezo.smg.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.smg.nbt.NBTItem;
import su.quanezo.smg.utils.Utils;

/**
 * One item of a template's content. The material is kept as "type:data", name and lore are
 * already coloured, and value is the raw Extra.Value of the config.
 */
public class TemplateItem {

	public enum ItemType { SPIN, RAINBOW }
	
	private String id;
	private String mat;
	private String name;
	private List<String> lore;
	private int[] slots;
	private ItemType type;
	private Object value;
	
	public TemplateItem(String id, String mat, String name, List<String> lore, int[] slots, ItemType type, Object value) {
		this.id = id;
		// A material without data gets ":0", so "STONE" becomes "STONE:0" and build can always
		// split it into type and data.
		this.mat = mat.contains(":") ? mat : mat + ":0";
		this.name = name;
		this.lore = lore;
		this.slots = slots;
		this.type = type;
		this.value = value;
	}
	
	public TemplateItem(TemplateItem ti) {
		// The copy gets its own lore list, but the slots array and value are shared with the
		// original.
		this(ti.id, ti.mat, ti.name, new ArrayList<String>(ti.lore), ti.slots, ti.type, ti.value);
	}
	
	public String getId() { return this.id; }
	
	public int[] getSlots() { return this.slots; }
	
	public ItemType getType() { return this.type; }
	
	public Object getValue() { return this.value; }
	
	/**
	 * Every call builds a new item, tagged TMP777 with this item's id so a click can find it.
	 */
	public ItemStack build() {
		// The split gives the type and data parts, e.g. ["LEVER", "0"].
		ItemStack item = Utils.buildItem(this.mat.split(":"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(this.name);
		meta.setLore(this.lore);
		item.setItemMeta(meta);
		
		NBTItem nItem = new NBTItem(item);
		nItem.setString("TMP777", this.id);
		// The tagged item is taken from nItem, the object the tag was written to.
		return nItem.getItem();
	}
}
