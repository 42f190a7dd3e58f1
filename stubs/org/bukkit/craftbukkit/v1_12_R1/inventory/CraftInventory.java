// Stand-in for the 1.12 server: an inventory; it keeps copies of the stacks put in, and gives out the stacks it holds.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

	private final String title;
	private final ItemStack[] items;
	private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	public CraftInventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	@Override
	public int getSize() { return items.length; }

	@Override
	public String getTitle() { return title; }

	@Override
	public ItemStack getItem(int index) { return items[index]; }

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	@Override
	public ItemStack[] getContents() { return items.clone(); }

	/**
	 * Fills similar stacks up to 64, then empty slots; what does not fit is returned by index.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int s = 0; s < stacks.length; s++) {
			int amount = stacks[s].getAmount();
			for (int pass = 0; pass < 2 && amount > 0; pass++) {
				for (int i = 0; i < items.length && amount > 0; i++) {
					if (pass == 0 ? !stacks[s].isSimilar(items[i]) : items[i] != null) continue;
					if (items[i] == null) {
						items[i] = stacks[s].clone();
						items[i].setAmount(0);
					}
					// Every item stacks to 64 in this stub, unlike CraftBukkit, which also caps
					// each stack at its material's max stack size.
					int moved = Math.min(amount, 64 - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) left.put(s, withAmount(stacks[s], amount));
		}
		return left;
	}

	/**
	 * Takes each stack's amount from the similar stacks, first slot first; what is missing is
	 * returned by index.
	 */
	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int s = 0; s < stacks.length; s++) {
			int amount = stacks[s].getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (!stacks[s].isSimilar(items[i])) continue;
				int taken = Math.min(amount, items[i].getAmount());
				amount -= taken;
				if (taken == items[i].getAmount()) items[i] = null;
				else items[i].setAmount(items[i].getAmount() - taken);
			}
			if (amount > 0) left.put(s, withAmount(stacks[s], amount));
		}
		return left;
	}

	private static ItemStack withAmount(ItemStack stack, int amount) {
		ItemStack copy = stack.clone();
		copy.setAmount(amount);
		return copy;
	}

	@Override
	public List<HumanEntity> getViewers() { return viewers; }
}
