// Stand-in for the 1.12 server: copies between Bukkit and server item stacks, carrying the NBT tags in the meta.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.Map;

import org.bukkit.inventory.ItemStack;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

public final class CraftItemStack {

	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
		ItemStack copy = original.clone();
		CraftMetaItem meta = (CraftMetaItem) copy.getItemMeta();
		NBTTagCompound tag = null;
		// Only the unhandled tags reach the NBT tag, while the real copy also writes name, lore
		// and enchantments there.
		if (meta != null && !meta.unhandledTags.isEmpty()) {
			tag = new NBTTagCompound();
			for (Map.Entry<String, Object> e : meta.unhandledTags.entrySet()) tag.set(e.getKey(), e.getValue());
		}
		return new net.minecraft.server.v1_12_R1.ItemStack(copy, tag);
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
		ItemStack copy = original.getBukkitStack().clone();
		CraftMetaItem meta = (CraftMetaItem) copy.getItemMeta();
		if (meta != null) {
			meta.unhandledTags.clear();
			NBTTagCompound tag = original.getTag();
			if (tag != null) {
				for (String key : tag.c()) meta.unhandledTags.put(key, tag.get(key));
			}
			copy.setItemMeta(meta);
		}
		return copy;
	}
}
