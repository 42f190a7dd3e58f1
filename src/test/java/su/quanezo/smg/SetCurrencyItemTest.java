/*
 * Covers /smg setcurrencyitem, which saves an admin's held item as a machine's currency item in
 * config.yml, and checks that a spin charges the saved item once the config is reloaded.
 */
package su.quanezo.smg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class SetCurrencyItemTest extends ServerTest {

	@Test
	void heldItemBecomesTheCurrencyAfterReload() throws Exception {
		// The machine starts with gold nuggets as its ITEM currency, so the later spin shows which
		// of the two items gets charged.
		start(true, machine("ITEM", "GOLD_NUGGET", "cherry:cherry:cherry-win", false));
		ItemStack token = new ItemStack(Material.PAPER, 2, (short) 2);
		ItemMeta meta = token.getItemMeta();
		meta.setDisplayName("§eToken");
		meta.setLore(Arrays.asList("§7for slots"));
		token.setItemMeta(meta);
		CraftPlayer steve = server.join("Steve", true);
		steve.getInventory().setItemInMainHand(token);
		printed();
		server.dispatchCommand(steve, "smg setcurrencyitem SLOTS");
		assertEquals("[Steve] SlotMachine ›› Item currency set. It will only work with ITEM currency type.", printed().get(0));
		// The whole stack is saved, with its amount of 2, durability, name and lore, and the
		// machine id is matched regardless of case.
		assertEquals(token, YamlConfiguration.loadConfiguration(file("config.yml")).getItemStack("SlotMachines.slots.Currency.Item"));
		server.dispatchCommand(server.getConsoleSender(), "smg reload");

		CraftPlayer alex = server.join("Alex", false);
		ItemStack tokens = token.clone();
		tokens.setAmount(5);
		// Alex holds 5 tokens and 5 nuggets; the spin costs 3, taken from the tokens alone (5 - 3
		// = 2), so after the reload the token with its name and lore is the currency.
		alex.getInventory().addItem(tokens, new ItemStack(Material.GOLD_NUGGET, 5));
		server.dispatchCommand(alex, "smg open slots");
		server.click(alex, 15);
		tokens.setAmount(2);
		assertEquals(tokens, alex.getInventory().getItem(0));
		assertEquals(new ItemStack(Material.GOLD_NUGGET, 5), alex.getInventory().getItem(1));
	}

	@Test
	void wrongUsesAreAnswered() throws Exception {
		start(true, null);
		CraftPlayer steve = server.join("Steve", true);
		printed();
		// Steve holds nothing yet, so the held-item check answers before the machine id is looked
		// up.
		server.dispatchCommand(steve, "smg setcurrencyitem classic");
		assertEquals("[Steve] SlotMachine ›› You must hold an item!", printed().get(0));
		steve.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND));
		server.dispatchCommand(steve, "smg setcurrencyitem nope");
		assertEquals("[Steve] SlotMachine ›› Slot Machine nope does not exists!", printed().get(0));
		server.dispatchCommand(steve, "smg setcurrencyitem");
		assertEquals(6, printed().size());
		// None of the refused calls changed classic's currency item, which is still the bundled
		// gold nugget.
		assertTrue(YamlConfiguration.loadConfiguration(file("config.yml")).getItemStack("SlotMachines.classic.Currency.Item").getType() == Material.GOLD_NUGGET);
	}
}
