package me.Elvolio.SafeGuest;

import static me.Elvolio.SafeGuest.Console.SG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Edition VII on the stand-in server
class SafeGuestTest {

	/**
	 * JUnit gives each test a new empty folder, so each test begins with no SafeGuest folder or
	 * config.yml.
	 */
	@TempDir
	File plugins;

	@Test
	void firstStartWritesTheBundledDefaultsAndALaterStartKeepsAnEditedFile() throws Exception {
		// /sg with no arguments returns false before the permission check, so the guest gets the
		// usage, here /sg reload, rather than a denial.
		String out = Console.run(plugins, "join guest safeguest.message.place\nguest BlockPlaceEvent\nguest /sg\n", null);
		assertTrue(out.startsWith("[SafeGuest] Creating folder 'SafeGuest'...\n[SafeGuest] Creating config.yml...\n"
				+ "[SafeGuest] VII BY KESTRAVO // ACTIVATED\n[guest] " + SG + "§cPlease unlock you to place blocks!\n"
				+ "BlockPlaceEvent guest cancelled\n[guest] /sg reload\n"), out);
		Path config = plugins.toPath().resolve("SafeGuest/config.yml");
		// The bundled file is read relative to the working directory, so this test needs the
		// project folder as that directory.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
		assertEquals(14, Files.readAllLines(config).size());

		out = Console.assertEditedConfigKept(plugins);
		assertTrue(out.startsWith("[SafeGuest] Folder 'SafeGuest' already exists! Ignoring it...\n"
				+ "[SafeGuest] File config.yml already exists! Ignoring it...\n"), out);
	}

	@Test
	void disablePrintsDeactivated() throws Exception {
		// With no console lines the plugin is enabled and then disabled at once, so its disable
		// message is the last line printed.
		assertTrue(Console.run(plugins, "", null).endsWith("[SafeGuest] VII BY KESTRAVO // DEACTIVATED\n"));
	}

	@Test
	void guestsAreLockedOutOfTheirActions() throws Exception {
		Console.assertLocked(plugins, "BlockPlaceEvent place", "BlockBreakEvent break", "PlayerDropItemEvent drop",
				"PlayerPickupItemEvent pickup", "PlayerBedEnterEvent bed", "PlayerBucketFillEvent fill",
				"PlayerBucketEmptyEvent empty", "PlayerInteractEntityEvent interact", "PlayerShearEntityEvent shear",
				"PlayerPortalEvent portal");
	}

	@Test
	void movesAndTeleportsAreLockedOnlyWhileTheirToggleIsTrue() throws Exception {
		Console.assertLocked(plugins, "PlayerMoveEvent move", "PlayerTeleportEvent teleport");
		// Overwrites the whole file that assertLocked wrote, turning both toggles off.
		Files.writeString(plugins.toPath().resolve("SafeGuest/config.yml"), "anti-move: false\nanti-teleport: false\n");
		String out = Console.run(plugins, "join guest safeguest.message.move\nguest PlayerMoveEvent\nguest PlayerTeleportEvent\n", null);
		assertTrue(out.contains("PlayerMoveEvent guest allowed\nPlayerTeleportEvent guest allowed\n"), out);
	}

	@Test
	void reloadIsForAdminsAndTakesEffectAtOnce() throws Exception {
		Console.assertReload(plugins);
	}
}
