/*
 * Checks signs that open machines: an admin who writes smg and a machine id gets a formatted sign,
 * and any player who uses that sign opens the machine.
 */
package su.quanezo.smg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class SignTest extends ServerTest {

	@Test
	void adminSignOpensTheMachine() throws Exception {
		start(true, null);
		CraftPlayer steve = server.join("Steve", true);
		CraftPlayer alex = server.join("Alex", false);
		// Sign lines print joined by " | "; lower-case smg is accepted too, and the id moves to
		// the second line in its own format.
		assertEquals("§8[§bSlotMachine§8] | §3§l§nclassic |  | ", server.placeSign(steve, "smg", "classic").toString());
		server.useSign(alex);
		assertEquals("§6§lClassic Slots", alex.getOpenInventory().getTopInventory().getTitle());
	}

	@Test
	void signIsRefusedWithoutAdminOrKnownMachine() throws Exception {
		start(true, null);
		CraftPlayer steve = server.join("Steve", true);
		CraftPlayer alex = server.join("Alex", false);
		printed();
		// For a non-admin every line is cleared; for an admin naming an unknown machine the text
		// stays as typed and only an error is sent.
		assertEquals(" |  |  | ", server.placeSign(alex, "SMG", "classic").toString());
		assertEquals("[Alex] SlotMachine ›› You don't have permissions to do that.", printed().get(0));
		assertEquals("SMG | nope |  | ", server.placeSign(steve, "SMG", "nope").toString());
		assertEquals("[Steve] SlotMachine ›› Slot Machine nope does not exists!", printed().get(0));
	}

	@Test
	void signsDoNothingWithoutUseSigns() throws Exception {
		String config = read(new File("src/main/resources/config.yml"));
		// With UseSigns off, the sign keeps its text as typed and using it opens nothing.
		start(true, config.replace("UseSigns: true", "UseSigns: false"));
		CraftPlayer steve = server.join("Steve", true);
		assertEquals("SMG | classic |  | ", server.placeSign(steve, "SMG", "classic").toString());
		server.useSign(steve);
		assertNull(steve.getOpenInventory());
	}
}
