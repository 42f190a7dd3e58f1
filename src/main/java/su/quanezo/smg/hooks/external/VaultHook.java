/*
 * Reads, adds and takes a player's balance in one of four currencies: a Vault economy, experience,
 * stacks matching a reward item, or Coins. Vault and Coins calls return zero or do nothing while
 * their Hook is disabled. The economy field is set only once setup() finds a registered provider.
 */
package su.quanezo.smg.hooks.external;

import net.milkbowl.vault.economy.Economy;
import net.nifheim.beelzebu.coins.CoinsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;

import su.quanezo.smg.hooks.Hook;
import su.quanezo.smg.manager.objects.SlotCurrency.CurrencyType;
import su.quanezo.smg.utils.Exp;
import su.quanezo.smg.utils.Utils;

public class VaultHook {
	
	public Economy economy;
	
	public double getBalance(Player p) {
		return economy.getBalance(p);
	}
	
	/**
	 * Vault balances keep two decimals; the other currencies are truncated to whole numbers,
	 * e.g. 12.9 shown as 12.
	 */
	public String getBalanceText(Player p, CurrencyType type, ItemStack reward) {
		double balance = Utils.round2(getBalance(p, type, reward));
		switch (type) {
		case VAULT: return balance + "";
		case EXP: return ((int) balance) + "";
		case ITEM: return ((int) balance) + "";
		case COINS: return ((int) balance) + "";
		default: return balance + "";
		}
	}
	 
	/**
	 * Formats any amount with the same per-currency rules as getBalanceText.
	 */
	public String convert(double d, CurrencyType type) {
		double balance = Utils.round2(d);
		switch (type) {
		case VAULT: return balance + "";
		case EXP: return ((int) balance) + "";
		case ITEM: return ((int) balance) + "";
		case COINS: return ((int) balance) + "";
		default: return balance + "";
		}
	}
	
	public double getBalance(Player p, CurrencyType type, ItemStack reward) {
		double balance = 0.0;
		switch (type) {
		case VAULT: 
			if (!Hook.VAULT.isEnabled()) return 0.0;
			balance = economy.getBalance(p);
			break;
		case EXP: 
			balance = Exp.getTotalExperience(p);
			break;
		case ITEM: 
			// Sums every inventory stack similar to the reward, so stacks of 5 and 7 give 12.
			for (ItemStack is : p.getInventory().getContents()) {
				if (is == null) continue;
				if (is.isSimilar(reward)) balance += is.getAmount();
			}
			break;
		case COINS: 
			if (!Hook.COINS.isEnabled()) return 0.0;
			balance = CoinsAPI.getCoins(p.getUniqueId());
			break;
		default: break;
		}
		return balance;
	}
	
	public void give(Player p, double amount, CurrencyType type, ItemStack rew) {
		switch (type) {
		case VAULT: 
			if (!Hook.VAULT.isEnabled()) return;
			economy.depositPlayer(p, amount);
			break;
		case EXP: 
			// Give and take both go through Exp.setExp, with take passing the negated amount.
			Exp.setExp(p, (int)  amount);
			break;
		case ITEM: 
			// This sets the amount on the caller's stack itself before adding it.
			rew.setAmount((int) amount);
			p.getInventory().addItem(rew);
			break;
		case COINS: 
			if (!Hook.COINS.isEnabled()) return;
			CoinsAPI.addCoins(p.getUniqueId(), amount, false);
			break;
		default: break;
		}
	}
	
	public void take(Player p, double amount, CurrencyType type, ItemStack reward) {
		switch (type) {
		case VAULT: 
			if (!Hook.VAULT.isEnabled()) return;
			economy.withdrawPlayer(p, amount);
			break;
		case EXP: 
			Exp.setExp(p, (int) -(amount));
			break;
		case ITEM: 
			// E.g. need 10 with stacks of 4 and 8: the 4 is removed (req 6), then the 8 is
			// removed, cut to 2 and put back.
			int req = (int) amount;
			for (ItemStack is : p.getInventory().getContents()) {
				if (is == null) continue;
				// Matches stacks by similarity, as the balance does, so the saved stack's amount does
				// not matter.
				if (is.isSimilar(reward)) {
					if (is.getAmount() > req) {
						p.getInventory().removeItem(is); is.setAmount(is.getAmount() - req); p.getInventory().addItem(is); 
						break;
					} else {
						p.getInventory().removeItem(is); req -= is.getAmount();
					}
				}
			}
			break;
		case COINS:
			if (!Hook.COINS.isEnabled()) return;
			CoinsAPI.takeCoins(p.getUniqueId(), amount);
			break;
		default: break;
		}
	}
	
	/**
	 * Returns false and leaves economy null when no Economy service is registered, which
	 * HookManager uses to disable the Vault hook.
	 */
	public boolean setup() {
		RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) return false;
		economy = rsp.getProvider();
		return true;
	}
}
