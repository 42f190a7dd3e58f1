package su.quanezo.smg.utils;

import org.bukkit.entity.Player;

/**
 * Experience points from level and progress, with the level formulas of Minecraft 1.8 and later.
 */
public class Exp {

	/**
	 * Points needed to go from this level to the next one.
	 */
	private static int getExpToNext(int level) {
		// Example: level 15 needs 2*15+7 = 37 points to reach 16, and level 31 needs 9*31-158 =
		// 121.
		if (level >= 31) return 9 * level - 158;
		if (level >= 16) return 5 * level - 38;
		return 2 * level + 7;
	}
	
	/**
	 * Points needed to reach the start of this level from zero.
	 */
	private static int getExpAtLevel(int level) {
		// At the borders, 16 and 31, the neighbouring formulas agree (352 and 1507), so > here
		// fits the >= above.
		if (level > 31) return (int) (4.5 * level * level - 162.5 * level + 2220);
		if (level > 16) return (int) (2.5 * level * level - 40.5 * level + 360);
		return level * level + 6 * level;
	}
	
	public static int getTotalExperience(Player p) {
		return getExpAtLevel(p.getLevel()) + Math.round(p.getExp() * getExpToNext(p.getLevel()));
	}
	
	/**
	 * Changes the player's total by amount, which may be negative, and sets level and progress to
	 * match; the total never goes below zero.
	 */
	public static void setExp(Player p, int amount) {
		int total = Math.max(0, getTotalExperience(p) + amount);
		int level = 0;
		while (getExpAtLevel(level + 1) <= total) level++;
		p.setLevel(level);
		// Example: a total of 10 gives level 1 (7 to 16 points), with progress (10-7)/9.
		p.setExp((float) (total - getExpAtLevel(level)) / getExpToNext(level));
	}
}
