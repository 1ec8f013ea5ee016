package me.Elvolio.SafeGuest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;

/**
 * Test helper of the three editions (a symlink in 002 and 003): runs the edition on the stand-in
 * server, which loads it from its plugin.yml, and holds the checks that the editions share.
 */
class Console {

	static final String SG = "§9[§2SafeGuest§9] ";

	// Starts the edition, types the lines, stops it and gives what was printed. A line "edit", which
	// the server skips, first writes edit into config.yml.
	static String run(File plugins, String lines, String edit) throws Exception {
		Path config = plugins.toPath().resolve("SafeGuest/config.yml");
		BufferedReader console = new BufferedReader(new StringReader(lines)) {
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				if ("edit".equals(line))
					Files.writeString(config, edit);
				return line;
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Server.run(Console.class.getClassLoader(), plugins, console);
		} finally {
			System.setOut(stdout);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	// A later start over an edited config.yml keeps it; gives what was printed
	static String assertEditedConfigKept(File plugins) throws Exception {
		Path config = plugins.toPath().resolve("SafeGuest/config.yml");
		Files.writeString(config, "place: Edited\n");
		String out = run(plugins, "", null);
		assertEquals("place: Edited\n", Files.readString(config));
		return out;
	}

	// Over a config.yml whose messages are their keys, for each "Event key": a user passes untouched,
	// a guest with the key's message node is told, a guest admin and a guest without it are not
	static void assertLocked(File plugins, String... actions) throws Exception {
		StringBuilder config = new StringBuilder("anti-move: true\nanti-teleport: true\n");
		StringBuilder lines = new StringBuilder(), expected = new StringBuilder();
		for (String action : actions) {
			String[] a = action.split(" ");
			config.append(a[1] + ": " + a[1] + "\n");
			lines.append(("join user safeguest.user safeguest.message.%2$s\njoin told safeguest.message.%2$s\n"
					+ "join admin safeguest.admin safeguest.message.%2$s\njoin guest\n"
					+ "user %1$s\ntold %1$s\nadmin %1$s\nguest %1$s\n").formatted(a[0], a[1]));
			expected.append(("%1$s user allowed\n[told] " + SG + "§c%2$s\n%1$s told cancelled\n"
					+ "%1$s admin cancelled\n%1$s guest cancelled\n").formatted(a[0], a[1]));
		}
		Files.createDirectories(plugins.toPath().resolve("SafeGuest"));
		Files.writeString(plugins.toPath().resolve("SafeGuest/config.yml"), config);
		String out = run(plugins, lines.toString(), null);
		assertTrue(out.contains(expected), out);
	}

	// An admin's /sg reload brings an edited message to the next blocked guest; a non-admin is denied
	// and the old text stays; other arguments give the usage
	static void assertReload(File plugins) throws Exception {
		String out = run(plugins, "join guest safeguest.message.place\njoin admin safeguest.admin\nedit\n"
				+ "guest /sg reload\nguest BlockPlaceEvent\nadmin /sg reload\nguest BlockPlaceEvent\n"
				+ "admin /sg\nadmin /sg reload now\n", "place: Edited\n");
		assertTrue(out.contains("[guest] " + SG + "§cYou are not allowed to reload SafeGuest!\n"
				+ "[guest] " + SG + "§cPlease unlock you to place blocks!\nBlockPlaceEvent guest cancelled\n"
				+ "[admin] " + SG + "§aconfig.yml reloaded!\n"
				+ "[guest] " + SG + "§cEdited\nBlockPlaceEvent guest cancelled\n"
				+ "[admin] /sg reload\n[admin] /sg reload\n"), out);
	}
}
