// Stand-in for the Bukkit 1.12 API: the enchantment the plugin names.
package org.bukkit.enchantments;

public abstract class Enchantment {

	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS") {};

	private final String name;

	protected Enchantment(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
