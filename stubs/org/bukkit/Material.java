// Stand-in for the Bukkit 1.12 API: a few of the 1.12 materials, for the bundled files and the console.
package org.bukkit;

public enum Material {

	AIR, STONE, DIAMOND, EMERALD, GOLD_INGOT, GOLD_NUGGET, IRON_INGOT, COAL, APPLE, GOLDEN_APPLE,
	MELON, PAPER, LEVER, STAINED_GLASS_PANE, SKULL_ITEM;

	/**
	 * The material of that exact name, or null.
	 */
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
