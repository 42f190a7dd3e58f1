// Stand-in for the 1.12 server: a player's inventory of 36 slots; slot 0 is the main hand.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

	public CraftInventoryPlayer() { super("Player", 36); }

	@Override
	public ItemStack getItemInMainHand() { return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0); }

	@Override
	public void setItemInMainHand(ItemStack item) { setItem(0, item); }
}
