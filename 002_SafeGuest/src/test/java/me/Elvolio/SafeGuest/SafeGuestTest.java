/*
 * Runs edition II through Console and checks that a first start writes a commented header and nine
 * message keys, that an edited config.yml is kept, that the on and off lines print, and that nine
 * guest actions are cancelled.
 */
package me.Elvolio.SafeGuest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Edition II on the stand-in server
class SafeGuestTest {

	@TempDir
	File plugins;

	@Test
	void firstStartWritesTheHeaderAndNineMessagesAndALaterStartKeepsAnEditedFile() throws Exception {
		// Edition II prints a line holding one space before its enable line, and it prints no
		// folder or file creation lines.
		assertTrue(Console.run(plugins, "", null).startsWith(" \n[SafeGuest] )II( BY BRIMWALD {ON}\n"));
		Path config = plugins.toPath().resolve("SafeGuest/config.yml");
		String written = Files.readString(config);
		assertTrue(written.startsWith("# ---------------------------------------------------\n# SafeGuest by Brimwald\n"), written);
		assertTrue(written.contains("---\nplace: Please unlock you to place blocks!\n"), written);
		assertTrue(written.endsWith("\nshear: Please unlock you to shear sheeps!\n"), written);
		// Only the header lines start with #, so the nine remaining lines are the messages, with
		// place first and shear last.
		assertEquals(9, written.lines().filter(line -> !line.startsWith("#")).count());

		Console.assertEditedConfigKept(plugins);
	}

	@Test
	void disablePrintsOff() throws Exception {
		assertTrue(Console.run(plugins, "", null).endsWith("[SafeGuest] )II( BY BRIMWALD {OFF}\n \n"));
	}

	@Test
	void guestsAreLockedOutOfTheirActions() throws Exception {
		Console.assertLocked(plugins, "BlockPlaceEvent place", "BlockBreakEvent break", "PlayerDropItemEvent drop",
				"PlayerPickupItemEvent pickup", "PlayerBedEnterEvent bed", "PlayerBucketFillEvent fill",
				"PlayerBucketEmptyEvent empty", "PlayerInteractEntityEvent interact", "PlayerShearEntityEvent shear");
	}

	@Test
	void reloadIsForAdminsAndTakesEffectAtOnce() throws Exception {
		Console.assertReload(plugins);
	}
}
