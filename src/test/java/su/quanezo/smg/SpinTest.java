/*
 * Follows a spin from the click on slot 15 to its end: the cost is taken at once, the reels roll
 * over server ticks, and the result plays a sound and, on a match, runs the reward command. The
 * machine helper builds a machine whose one element, cherry, always comes up, so whether it pays
 * depends only on the combination given. Tests move time on with server.tick and read chat and
 * console lines through printed.
 */
package su.quanezo.smg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import su.quanezo.smg.manager.objects.SlotCurrency.CurrencyType;

class SpinTest extends ServerTest {

	/**
	 * Reads the balance in the named currency, with emeralds as the item counted for ITEM.
	 */
	private double balance(CraftPlayer player, String type) {
		return plugin.getHM().getEco().getBalance(player, CurrencyType.valueOf(type), new ItemStack(Material.EMERALD));
	}

	@ParameterizedTest
	@ValueSource(strings = { "VAULT", "EXP", "ITEM", "COINS" })
	void spinTakesTheCostAndPaysTheFirstMatchingCombination(String type) throws Exception {
		// ANY in the middle lets any element match there; true closes the window once the spin
		// ends.
		start(true, machine(type, "EMERALD", "cherry:ANY:cherry-win", true));
		CraftPlayer alex = server.join("Alex", false);
		// Level 2 with no progress is 2*2 + 6*2 = 16 points; taking 3 leaves 13, which lies
		// between level 1 (7 points) and level 2 (16), so the level drops to 1.
		alex.setLevel(2);
		alex.getInventory().addItem(new ItemStack(Material.EMERALD, 5));
		plugin.getHM().getEco().give(alex, 16, CurrencyType.VAULT, null);
		plugin.getHM().getEco().give(alex, 16, CurrencyType.COINS, null);
		double before = balance(alex, type);
		server.dispatchCommand(alex, "smg open slots");
		server.click(alex, 15);
		assertEquals(before - 3, balance(alex, type), 0.001);
		if (type.equals("EXP")) assertEquals(1, alex.getLevel());
		// The reward runs on the 183rd tick after the click and not one tick earlier, which pins
		// the full length of a spin.
		server.tick(182);
		assertFalse(printed().contains("[server] ran: give Alex apple 1"));
		server.tick(1);
		List<String> lines = printed();
		assertTrue(lines.contains("[server] ran: give Alex apple 1") && lines.contains("[Alex] sound ENTITY_PLAYER_LEVELUP"), lines.toString());
		assertNull(alex.getOpenInventory());
	}

	@Test
	void noMatchingCombinationPlaysTheLoseSound() throws Exception {
		// melon is not an element of this machine, so the only combination can never match; the
		// window stays open because CloseInvAfterStop is false.
		start(true, machine("COINS", null, "melon:melon:melon-win", false));
		CraftPlayer alex = server.join("Alex", false);
		plugin.getHM().getEco().give(alex, 3, CurrencyType.COINS, null);
		server.dispatchCommand(alex, "smg open slots");
		server.click(alex, 15);
		server.tick(200);
		List<String> lines = printed();
		assertTrue(lines.contains("[Alex] sound ENTITY_VILLAGER_NO"));
		assertFalse(lines.contains("[server] ran: give Alex apple 1"));
		assertEquals("Slots", alex.getOpenInventory().getTopInventory().getTitle());
	}

	@Test
	void spinIsRefusedWithoutMoneyAndWhileRolling() throws Exception {
		start(true, machine("VAULT", null, "cherry:cherry:cherry-win", false));
		CraftPlayer alex = server.join("Alex", false);
		// With 2 of the 3 needed, the click is refused, closes the window and takes nothing.
		plugin.getHM().getEco().give(alex, 2, CurrencyType.VAULT, null);
		server.dispatchCommand(alex, "smg open slots");
		printed();
		server.click(alex, 15);
		assertEquals("[Alex] SlotMachine ›› You can not afford this! You need: 3.0 Gold", printed().get(0));
		assertNull(alex.getOpenInventory());
		assertEquals(2, balance(alex, "VAULT"), 0.001);
		plugin.getHM().getEco().give(alex, 8, CurrencyType.VAULT, null);
		server.dispatchCommand(alex, "smg open slots");
		// 8 more makes 10; the first click takes 3, the second one during the roll is refused and
		// takes nothing, so 7 remain.
		server.click(alex, 15);
		server.click(alex, 15);
		assertEquals("[Alex] SlotMachine ›› You're already spinning!", printed().get(0));
		assertEquals(7, balance(alex, "VAULT"), 0.001);
	}

	@Test
	void reelsMoveDownAndTheWindowReopens() throws Exception {
		start(true, null);
		CraftPlayer alex = server.join("Alex", false);
		plugin.getHM().getEco().give(alex, 10, CurrencyType.VAULT, null);
		server.dispatchCommand(alex, "smg open classic");
		Inventory inv = alex.getOpenInventory().getTopInventory();
		server.click(alex, 15);
		printed();
		// The first spin sound is heard within five ticks of the click.
		server.tick(5);
		assertEquals("[Alex] sound UI_BUTTON_CLICK", printed().get(0));
		Set<Short> colours = new HashSet<Short>();
		// Every two ticks each reel moves down one row, so what was in slots 2, 3 and 4 is next in
		// 11, 12 and 13; slot 0's durability is sampled at each step, and the frame colour must
		// change at least once.
		for (int spin = 0; spin < 10; spin++) {
			ItemStack[] top = { inv.getItem(2), inv.getItem(3), inv.getItem(4) };
			colours.add(inv.getItem(0).getDurability());
			server.tick(2);
			for (int reel = 0; reel < 3; reel++) assertEquals(top[reel], inv.getItem(11 + reel));
		}
		assertTrue(colours.size() > 1);
		// Closing the window does not end the roll: within two ticks the same inventory object is
		// open again.
		alex.closeInventory();
		server.tick(2);
		assertSame(inv, alex.getOpenInventory().getTopInventory());
	}

	@Test
	void reloadAndStopEndRollsWithoutPayout() throws Exception {
		// Both a reload and a server stop end a roll in progress: the 6 given pays for two spins
		// of 3, leaving 0, yet no reward command or win sound appears in the ticks after either.
		start(true, machine("VAULT", null, "cherry:cherry:cherry-win", false));
		CraftPlayer alex = server.join("Alex", false);
		plugin.getHM().getEco().give(alex, 6, CurrencyType.VAULT, null);
		server.dispatchCommand(alex, "smg open slots");
		server.click(alex, 15);
		server.dispatchCommand(server.getConsoleSender(), "smg reload");
		server.tick(200);
		alex.closeInventory();
		server.dispatchCommand(alex, "smg open slots");
		server.click(alex, 15);
		server.stop();
		server.tick(200);
		List<String> lines = printed();
		assertFalse(lines.contains("[server] ran: give Alex apple 1") || lines.contains("[Alex] sound ENTITY_PLAYER_LEVELUP"));
		assertEquals(0, balance(alex, "VAULT"), 0.001);
	}
}
