// Stand-in for the Bukkit 1.12 API: a player's inventory with its main hand.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);
}
