// Stand-in for the 1.12 server: a server item stack with its NBT compound.
package net.minecraft.server.v1_12_R1;

public final class ItemStack {

	private final org.bukkit.inventory.ItemStack bukkitStack;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack bukkitStack, NBTTagCompound tag) {
		this.bukkitStack = bukkitStack;
		this.tag = tag;
	}

	public org.bukkit.inventory.ItemStack getBukkitStack() { return bukkitStack; }

	public NBTTagCompound getTag() { return tag; }

	public void setTag(NBTTagCompound tag) { this.tag = tag; }
}
