// Stand-in for the Vault plugin: registers an economy kept in memory, every balance starting at 0.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

/**
 * Supplies an economy itself, unlike the real Vault plugin, which provides none and only passes
 * calls to a separate economy plugin.
 */
public class Vault extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, new Economy() {
			private final Map<UUID, Double> balances = new HashMap<UUID, Double>();

			@Override
			public double getBalance(OfflinePlayer player) {
				return balances.getOrDefault(player.getUniqueId(), 0.0);
			}

			@Override
			public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
				if (getBalance(player) < amount) {
					return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Insufficient funds");
				}
				balances.put(player.getUniqueId(), getBalance(player) - amount);
				return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
			}

			@Override
			public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
				balances.put(player.getUniqueId(), getBalance(player) + amount);
				return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
			}
		}, this, ServicePriority.Normal);
	}
}
