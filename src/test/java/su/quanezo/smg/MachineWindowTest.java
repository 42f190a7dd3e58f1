/*
 * Checks the window a machine opens and the NBT tags that tie its items back to the config: TMP777
 * on template items, holding the id a click is resolved by, and SMG777 on element items. It also
 * covers the machine dropped from the cache when the window closes and a machine skipped at load
 * for naming an unknown template.
 */
package su.quanezo.smg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import su.quanezo.smg.manager.objects.SlotCurrency.CurrencyType;
import su.quanezo.smg.nbt.NBTItem;

class MachineWindowTest extends ServerTest {

	@Test
	void openShowsTheTemplateWithTaggedItems() throws Exception {
		start(true, null);
		CraftPlayer alex = server.join("Alex", false);
		// The id is typed upper case and still opens classic, so the lookup does not depend on
		// case.
		server.dispatchCommand(alex, "smg open CLASSIC");
		Inventory inv = alex.getOpenInventory().getTopInventory();
		assertEquals("§6§lClassic Slots", inv.getTitle());
		assertEquals(27, inv.getSize());
		ItemStack spin = inv.getItem(15);
		assertEquals(Material.LEVER, spin.getType());
		assertEquals("spin", new NBTItem(spin).getString("TMP777"));
		ItemMeta expected = spin.getItemMeta();
		expected.setDisplayName("§a§lSPIN");
		// expected is the item's own meta with the name set again, so equality holds only if the
		// stored name was exactly §a§lSPIN, colour codes included.
		assertTrue(spin.getItemMeta().equals(expected));
		// Frame items sit in the first and last slots and slot 10; slots 3, 12 and 21 form a reel
		// column that is empty until a spin fills it.
		for (int slot : new int[] { 0, 10, 26 }) assertEquals("frame", new NBTItem(inv.getItem(slot)).getString("TMP777"));
		for (int slot : new int[] { 3, 12, 21 }) assertNull(inv.getItem(slot));
	}

	@Test
	void openAnswersUnknownMachineAndWrongArguments() throws Exception {
		start(true, null);
		CraftPlayer alex = server.join("Alex", false);
		printed();
		server.dispatchCommand(alex, "smg open nope");
		// An unknown id prints one message, a missing id prints the six-line help page, and
		// neither opens a window.
		assertEquals("[Alex] SlotMachine ›› Slot Machine nope does not exists!", printed().get(0));
		server.dispatchCommand(alex, "smg open");
		assertEquals(6, printed().size());
		assertNull(alex.getOpenInventory());
	}

	@Test
	void elementItemsCarryTheirIdAndSkullHash() throws Exception {
		start(true, null);
		// Element items are built when the config loads, each tagged SMG777 with its element id.
		ItemStack cherry = plugin.getMM().getMachineById("classic").getElements().get("cherry").getItem();
		assertEquals("cherry", new NBTItem(cherry).getString("SMG777"));
		assertTrue(cherry.toString().contains("name=§cCherry"));
		ItemStack seven = plugin.getMM().getMachineById("classic").getElements().get("seven").getItem();
		assertEquals("seven", new NBTItem(seven).getString("SMG777"));
		// The skull's profile sits in a private field of the meta and is read by reflection;
		// Property.toString gives name=value, so substring(9) drops the nine characters of
		// textures= and leaves the value from the config.
		Field field = seven.getItemMeta().getClass().getDeclaredField("profile");
		field.setAccessible(true);
		GameProfile profile = (GameProfile) field.get(seven.getItemMeta());
		assertEquals("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6InNldmVuIn19fQ==", profile.getProperties().get("textures").iterator().next().toString().substring(9));
		// An item without any tag must give false from hasKey.
		assertFalse(new NBTItem(new ItemStack(Material.STONE)).hasKey("SMG777"));
	}

	@Test
	void closingDropsTheCachedMachine() throws Exception {
		start(true, null);
		CraftPlayer alex = server.join("Alex", false);
		server.dispatchCommand(alex, "smg open classic");
		InventoryView view = alex.getOpenInventory();
		// The view is kept from before closing; the later click on the spin slot finds no cached
		// machine for Alex, so even with money in hand the plugin only logs a warning.
		alex.closeInventory();
		plugin.getHM().getEco().give(alex, 10, CurrencyType.VAULT, null);
		printed();
		server.getPluginManager().callEvent(new InventoryClickEvent(view, 15));
		assertTrue(printed().contains("[SlotMachineGUI/WARN] Can't get a slot machine for Alex"));
	}

	@Test
	void machineWithUnknownTemplateIsSkipped() throws Exception {
		String config = read(new File("src/main/resources/config.yml"));
		// The inserted machine goes first under SlotMachines, ahead of classic; its template nope
		// does not exist, so load must warn, leave it out and still load classic.
		start(true, config.replace("SlotMachines:\n", "SlotMachines:\n  broken:\n    Name: B\n    Title: B\n    Template: nope\n"));
		List<String> lines = printed();
		assertTrue(lines.contains("[!] Invalid template nope for slot machine broken"), lines.toString());
		assertFalse(plugin.getMM().isExists("broken"));
		assertTrue(plugin.getMM().isExists("classic"));
	}
}
