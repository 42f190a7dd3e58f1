// Stand-in for the Bukkit 1.12 API: the meta of an item.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {

	void setDisplayName(String name);

	void setLore(List<String> lore);

	void addItemFlags(ItemFlag... itemFlags);

	ItemMeta clone();

	Spigot spigot();

	class Spigot {

		public void setUnbreakable(boolean unbreakable) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
