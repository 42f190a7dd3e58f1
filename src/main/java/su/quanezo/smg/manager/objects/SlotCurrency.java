package su.quanezo.smg.manager.objects;

import org.bukkit.inventory.ItemStack;

/**
 * What a spin costs: the currency's display name, its type, the amount and, for ITEM, the item.
 */
public class SlotCurrency {

	public enum CurrencyType { VAULT, EXP, ITEM, COINS }
	
	private String name;
	private CurrencyType type;
	/**
	 * Kept as double for every type; a cost of 3 shows to players as 3.0.
	 */
	private double amount;
	/**
	 * Only meaningful for ITEM; other types may leave it null.
	 */
	private ItemStack item;
	
	public SlotCurrency(String name, CurrencyType type, double amount, ItemStack item) {
		this.name = name;
		this.type = type;
		this.amount = amount;
		this.item = item;
	}
	
	public String getName() { return this.name; }
	
	public CurrencyType getType() { return this.type; }
	
	public double getAmount() { return this.amount; }
	
	public ItemStack getItem() { return this.item; }
}
