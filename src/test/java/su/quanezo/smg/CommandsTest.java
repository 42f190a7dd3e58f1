/*
 * Drives the plugin's /smg commands on a new server per test and checks the lines they print. Each
 * test boots with start, then calls printed once to drop the startup output, so later assertions
 * see only what the command under test produced. printed strips colour codes, so the expected
 * strings carry none. With no config passed in, the plugin's bundled config is used, whose machine
 * is classic.
 */
package su.quanezo.smg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import su.quanezo.smg.cfg.Lang;

class CommandsTest extends ServerTest {

	@Test
	void enableWritesTheBundledFilesAndPrintsTheInitLines() throws Exception {
		// With no config written beforehand, the plugin itself has to copy its bundled files into
		// the empty data folder on enable.
		start(true, null);
		assertTrue(file("config.yml").exists() && file("templates.yml").exists());
		YamlConfiguration messages = YamlConfiguration.loadConfiguration(file("messages.yml"));
		// Every Lang constant must have its path in the written messages.yml, so a constant added
		// without a bundled message fails here.
		for (Lang lang : Lang.values()) assertTrue(messages.get(lang.getPath()) != null, lang.getPath());
		List<String> lines = printed();
		assertTrue(lines.containsAll(Arrays.asList("> Plugin name: SlotMachineGUI", "> Author: ExampleDev", "> Version: 1.0",
				"> Vault: Success!", "> Coins: Success!")), lines.toString());
		assertTrue(plugin.getMM().isExists("classic"));
	}

	@Test
	void helpIsShownForHelpNoArgumentAndUnknownSubcommand() throws Exception {
		start(true, null);
		CraftPlayer alex = server.join("Alex", false);
		printed();
		// The bare command, help under the short alias and an unknown subcommand under the long
		// alias must all give the same six-line help page, whose second line names /smg help.
		for (String command : new String[] { "smg help", "smg", "slotmachinegui foo" }) {
			server.dispatchCommand(alex, command);
			List<String> lines = printed();
			assertEquals(6, lines.size(), command);
			assertEquals("[Alex] > /smg help - Help page", lines.get(1));
		}
		// A second argument to help prints nothing at all.
		server.dispatchCommand(alex, "smg help 2");
		assertTrue(printed().isEmpty());
	}

	@Test
	void infoNeedsAdmin() throws Exception {
		start(true, null);
		CraftPlayer steve = server.join("Steve", true);
		CraftPlayer alex = server.join("Alex", false);
		printed();
		// The console passes the admin check, and Steve was joined as admin (second argument
		// true); Alex gets the permission message as his only line.
		server.dispatchCommand(server.getConsoleSender(), "smg info");
		assertTrue(printed().contains("> Created by: ExampleDev"));
		server.dispatchCommand(steve, "smg info");
		assertTrue(printed().contains("[Steve] > Version: 1.0"));
		server.dispatchCommand(alex, "smg info");
		assertEquals(Arrays.asList("[Alex] SlotMachine ›› You don't have permissions to do that."), printed());
	}

	@Test
	void reloadRereadsTheFiles() throws Exception {
		start(true, null);
		// Both files change on disk after enable, so the new prefix and the renamed machine show
		// up only if reload reads them again; classic must be gone, not kept beside modern.
		write("messages.yml", read(file("messages.yml")).replace("Prefix: '&dSlotMachine &8›› &7'", "Prefix: 'Casino: '"));
		write("config.yml", read(file("config.yml")).replace("classic:", "modern:"));
		printed();
		server.dispatchCommand(server.getConsoleSender(), "smg reload");
		List<String> lines = printed();
		assertEquals("Casino: Reloaded!", lines.get(lines.size() - 1));
		assertTrue(plugin.getMM().isExists("modern"));
		assertFalse(plugin.getMM().isExists("classic"));
	}

	@Test
	void playerOnlyCommandAtTheConsoleDoesNothing() throws Exception {
		start(true, null);
		printed();
		// Both subcommands need a player; from the console they print nothing, not even the help
		// page.
		server.dispatchCommand(server.getConsoleSender(), "smg open classic");
		server.dispatchCommand(server.getConsoleSender(), "smg setcurrencyitem classic");
		assertTrue(printed().isEmpty());
	}
}
