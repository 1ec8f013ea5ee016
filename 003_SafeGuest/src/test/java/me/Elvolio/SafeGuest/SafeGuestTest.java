/*
 * Runs edition VI through Console with 001's EventListener and checks the header and keys, the
 * enable and disable lines, which guest actions are told or silently cancelled, the teleport
 * toggle and reload.
 */
package me.Elvolio.SafeGuest;

import static me.Elvolio.SafeGuest.Console.SG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Edition VI on the stand-in server, with 001's EventListener
class SafeGuestTest {

	@TempDir
	File plugins;

	@Test
	void firstStartWritesTheHeaderAndFourteenKeysAndALaterStartKeepsAnEditedFile() throws Exception {
		assertTrue(Console.run(plugins, "", null).startsWith(" \n[SafeGuest] VI BY QUILLFEN // ACTIVATED\n"));
		Path config = plugins.toPath().resolve("SafeGuest/config.yml");
		String written = Files.readString(config);
		assertTrue(written.startsWith("# ----------------------------------------------------------\n# SafeGuest by Quillfen\n"), written);
		assertTrue(written.contains("---\nanti-move: true\nanti-teleport: true\n"), written);
		assertTrue(written.endsWith("\nteleport: Please unlock you to teleport!\n"), written);
		// Fourteen lines lie outside the header: the two toggles come first, then twelve further
		// keys ending with teleport.
		assertEquals(14, written.lines().filter(line -> !line.startsWith("#")).count());

		Console.assertEditedConfigKept(plugins);
	}

	@Test
	void disablePrintsDeactivated() throws Exception {
		assertTrue(Console.run(plugins, "", null).endsWith("[SafeGuest] VI BY QUILLFEN // DEACTIVATED\n \n"));
	}

	@Test
	void guestsAreLockedOutOfMovesAndPortalsAndTeleportsFollowTheToggle() throws Exception {
		// The guest holds message nodes for move and portal but not for teleport.
		String out = Console.run(plugins, "join guest safeguest.message.move safeguest.message.portal\n"
				+ "guest PlayerMoveEvent\nguest PlayerPortalEvent\nguest PlayerTeleportEvent\n", null);
		// Without its node the teleport is still cancelled, but no message is printed.
		assertTrue(out.contains("[guest] " + SG + "§cPlease unlock you to move!\nPlayerMoveEvent guest cancelled\n"
				+ "[guest] " + SG + "§cPlease unlock you to use portals!\nPlayerPortalEvent guest cancelled\n"
				+ "PlayerTeleportEvent guest cancelled\n"), out);

		Path config = plugins.toPath().resolve("SafeGuest/config.yml");
		// Replacing one line keeps the header and the other keys, so only the teleport toggle
		// changes before the next start reads the file.
		Files.writeString(config, Files.readString(config).replace("anti-teleport: true", "anti-teleport: false"));
		// A new run starts with no players, so the guest joins again, this time with no nodes.
		assertTrue(Console.run(plugins, "join guest\nguest PlayerTeleportEvent\n", null).contains("PlayerTeleportEvent guest allowed\n"));
	}

	@Test
	void reloadIsForAdminsAndTakesEffectAtOnce() throws Exception {
		Console.assertReload(plugins);
	}
}
