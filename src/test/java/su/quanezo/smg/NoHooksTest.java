/*
 * Runs the plugin with hooks off, so neither Vault nor Coins is found, and checks that spins
 * priced in those currencies are refused as unaffordable. The machine helper sets the cost to 3
 * Gold.
 */
package su.quanezo.smg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import su.quanezo.smg.manager.objects.SlotCurrency.CurrencyType;

class NoHooksTest extends ServerTest {

	@Test
	void withoutVaultAndCoinsTheirBalancesAreZero() throws Exception {
		start(false, machine("COINS", null, "cherry:cherry:cherry-win", false));
		List<String> lines = printed();
		assertTrue(lines.contains("> Vault: Not found / Error.") && lines.contains("> Coins: Not found / Error."), lines.toString());
		CraftPlayer alex = server.join("Alex", false);
		// Coins given without the hook do not count, as the refusal below shows, and the Vault
		// balance reads 0.
		plugin.getHM().getEco().give(alex, 5, CurrencyType.COINS, null);
		assertEquals(0, plugin.getHM().getEco().getBalance(alex, CurrencyType.VAULT, null), 0.001);
		server.dispatchCommand(alex, "smg open slots");
		printed();
		server.click(alex, 15);
		assertEquals("[Alex] SlotMachine ›› You can not afford this! You need: 3.0 Gold", printed().get(0));
	}

	@Test
	void vaultWithoutAnEconomyCountsAsNotFound() throws Exception {
		start(false, machine("VAULT", null, "cherry:cherry:cherry-win", false));
		// A plugin registered under the name Vault but providing no economy; after reload the hook
		// must still report Not found, so a matching plugin name alone does not enable it.
		JavaPlugin vault = new JavaPlugin() {};
		vault.init(server, new PluginDescriptionFile("Vault", "1.6", vault.getClass().getName()), folder);
		server.getPluginManager().addPlugin(vault);
		printed();
		server.dispatchCommand(server.getConsoleSender(), "smg reload");
		assertTrue(printed().contains("> Vault: Not found / Error."));
		CraftPlayer alex = server.join("Alex", false);
		server.dispatchCommand(alex, "smg open slots");
		printed();
		server.click(alex, 15);
		assertEquals("[Alex] SlotMachine ›› You can not afford this! You need: 3.0 Gold", printed().get(0));
	}
}
