// Stand-in for the Coins API: the coins of each player, kept in memory.
package net.nifheim.beelzebu.coins;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.nifheim.beelzebu.coins.CoinsResponse.CoinsResponseType;

public class CoinsAPI {

	private static final Map<UUID, Double> coins = new HashMap<UUID, Double>();

	public static double getCoins(UUID uuid) { return coins.getOrDefault(uuid, 0.0); }

	public static CoinsResponse addCoins(UUID uuid, double amount, boolean multiply) {
		coins.put(uuid, getCoins(uuid) + amount);
		return new CoinsResponse(CoinsResponseType.SUCCESS, "");
	}

	public static void takeCoins(UUID uuid, double amount) { coins.put(uuid, getCoins(uuid) - amount); }
}
