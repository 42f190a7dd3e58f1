// Stand-in for the 1.12 server: a skull's meta, whose private field profile the plugin sets by reflection.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {

	private GameProfile profile;

	@Override
	public boolean isEmpty() { return profile == null && super.isEmpty(); }

	@Override
	public String toString() { return super.toString() + (profile == null ? "" : " " + profile); }
}
