package su.quanezo.smg;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin in a new folder, and reads what it printed.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	CraftServer server;
	SlotMachineGUI plugin;
	/**
	 * Index into the server output up to which printed() has already returned lines.
	 */
	private int mark;

	/**
	 * Writes config.yml into the data folder first unless config is null.
	 */
	void start(boolean hooks, String config) throws Exception {
		// Written before the server starts, so the plugin loads this config on enable.
		if (config != null) write("config.yml", config);
		server = new CraftServer(folder, hooks);
		plugin = SlotMachineGUI.instance;
	}

	File file(String name) {
		// The plugin's data folder inside the test server's folder.
		return new File(folder, "plugins/SlotMachineGUI/" + name);
	}

	void write(String name, String text) throws IOException {
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * The lines printed since the last call, with colour codes removed.
	 */
	List<String> printed() {
		List<String> lines = new ArrayList<String>();
		// "§." removes each colour code with the character after it, e.g. "§6§lClassic Slots"
		// becomes "Classic Slots".
		for (String line : server.getOutput().subList(mark, server.getOutput().size())) lines.add(line.replaceAll("§.", ""));
		mark = server.getOutput().size();
		return lines;
	}

	/**
	 * A machine "slots" with one element, cherry, that always comes up; its one combination
	 * pays "give %p apple 1".
	 */
	static String machine(String type, String item, String combination, boolean close) {
		// One element with Chance 100 makes every reel show cherry. CloseInvAfterStop follows
		// close, and the cost is always 3.
		return "General:\n  UseSigns: true\n  CloseInvAfterStop: " + close + "\nSlotMachines:\n  slots:\n    Name: Slots\n"
				+ "    Title: Slots\n    Template: default\n    Currency:\n      Name: Gold\n      Type: " + type + "\n"
				+ "      Amount: 3\n" + (item == null ? "" : "      Item:\n        ==: org.bukkit.inventory.ItemStack\n        type: " + item + "\n")
				+ "    Sounds:\n      Spin: UI_BUTTON_CLICK\n      Stop: BLOCK_NOTE_PLING\n      Lose: ENTITY_VILLAGER_NO\n"
				+ "      Win: ENTITY_PLAYER_LEVELUP\n    Elements:\n      cherry:\n        Material: APPLE\n        Name: Cherry\n"
				+ "        Chance: 100\n    Combinations:\n    - " + combination + "\n    Rewards:\n      win:\n        cmds:\n"
				+ "        - give %p apple 1\n";
	}

	@AfterEach
	void stop() {
		// Only when start ran; this also runs after a test that stopped the server itself.
		if (server != null) server.stop();
	}
}
