/*
 * Loads every template under the Templates section of the template config into a map keyed by
 * lower-cased id, and looks templates up by id or by default flag. setup() must run before any
 * getter, since the map is null until then.
 */
package su.quanezo.smg.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

import su.quanezo.smg.SlotMachineGUI;

public class TemplateManager {
	
	private SlotMachineGUI plugin;
	private HashMap<String, Template> tmp;
	
	public TemplateManager(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Each call replaces the whole map, so a reload drops templates removed from the config.
	 */
	public void setup() {
		this.tmp = new HashMap<String, Template>();
		FileConfiguration config = plugin.getCM().configTmp.getConfig();
		for (String id : config.getConfigurationSection("Templates").getKeys(false)) {
			String path = "Templates." + id + ".";
			boolean def = config.getBoolean(path + "default");
			int size = config.getInt(path + "Size");
			// ItemSlots is a comma list with no spaces, since Integer.parseInt rejects " 12".
			String[] sslots = config.getString(path + "ItemSlots").split(",");
			// Only the first three item slots are used
			int[] slots = new int[3]; int i = 0;
			for (String ss : sslots) {
				slots[i] = Integer.parseInt(ss); i++;
				if (i == slots.length) break;
			}
			
			HashMap<String, TemplateItem> map = new HashMap<String, TemplateItem>();
			for (String item : config.getConfigurationSection(path + "Content").getKeys(false)) {
				String p2 = path + "Content." + item + ".";
				String mat = config.getString(p2 + "Material");
				String name = ChatColor.translateAlternateColorCodes('&', config.getString(p2 + "Name"));
				List<String> lore = new ArrayList<String>();
				for (String l : config.getStringList(p2 + "Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', l));
				}
				// E.g. "1,2,3" becomes {1,2,3}; this array takes the list's full length.
				String stringSlots = config.getString(p2 + "Slots");
				int[] intslots;
				String[] ss = stringSlots.split(",");
				intslots = new int[ss.length];
				i = 0;
				for (String slot : ss) {
					intslots[i] = Integer.parseInt(slot);
					i++;
				}
				// The type name is upper-cased before valueOf, so case in the config does not
				// matter, but an unknown name throws IllegalArgumentException.
				TemplateItem.ItemType type = TemplateItem.ItemType.valueOf(config.getString(p2 + "Extra.Type").toUpperCase());
				// The value is kept as the raw config object, so its type depends on what the
				// config holds.
				Object value = config.get(p2 + "Extra.Value");
				TemplateItem ti = new TemplateItem(item, mat, name, lore, intslots, type, value);
				map.put(ti.getId(), ti);
			}
			Template temp = new Template(id, def, size, slots, map);
			// Lower-casing the key makes getTemplateById case-insensitive, and two ids differing
			// only by case overwrite each other.
			tmp.put(temp.getId().toLowerCase(), temp);
		}
	}
	
	public Collection<Template> getTemplates() {
		return tmp.values();
	}
	
	public Template getTemplateById(String id) {
		return tmp.get(id.toLowerCase());
	}
	
	/**
	 * Returns the first flagged template in HashMap order, so with several defaults the choice is
	 * unspecified; null when none is flagged.
	 */
	public Template getDefaultTemplate() {
		for (Template t : getTemplates()) {
			if (t.isDefault()) return t;
		}
		return null;
	}
}
