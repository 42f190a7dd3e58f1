// Stand-in for the Bukkit 1.12 API: something that holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

	Inventory getInventory();
}
