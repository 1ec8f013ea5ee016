/*
 * Plugin entry point. When enabled, it seeds config.yml with default denial messages and a header
 * if the file does not exist yet. It then registers the guest-blocking listener and an executor
 * for the sg command. Start and stop banners go to standard output.
 */
package me.Elvolio.SafeGuest;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class SafeGuest extends JavaPlugin {

	public void onDisable() {
		System.out.println(" ");
		System.out.println("[SafeGuest] )II( BY BRIMWALD {OFF}");
		System.out.println(" ");
	}

	public void onEnable() {
		// Defaults and header are written only when config.yml is absent; an existing file is
		// loaded as saved and never rewritten here.
		File fileconfig = new File(getDataFolder(), "config.yml");
		if (!fileconfig.exists()) {
			// Creates the data folder so saveConfig has a directory to write into.
			getDataFolder().mkdir();
			getConfig().addDefault("place", "Please unlock you to place blocks!");
			getConfig().addDefault("break", "Please unlock you to break blocks!");
			getConfig().addDefault("drop", "Please unlock you to drop items!");
			getConfig().addDefault("pickup", "Please unlock you to pickup items!");
			getConfig().addDefault("bed", "Please unlock you to enter beds!");
			getConfig().addDefault("fill", "Please unlock you to fill buckets!");
			getConfig().addDefault("empty", "Please unlock you to empty buckets!");
			getConfig().addDefault("interact", "Please unlock you to interact!");
			getConfig().addDefault("shear", "Please unlock you to shear sheeps!");
			// With copyDefaults set, saveConfig writes the default entries into the file instead
			// of keeping them only in memory.
			getConfig().options().copyDefaults(true);
			getConfig()
					.options()
					.header("---------------------------------------------------\nSafeGuest by Brimwald\n---------------------------------------------------\nCONFIG:\n---------------------------------------------------\nplace = Edits the place message\nbreak = Edits the break message\ndrop = Edits the drop message\npickup = Edits the pickup message\nbed = Edits the bed enter message\nfill = Edits the bucket fill message\nempty = Edits the bucket empty message\ninteract = Edits the interact message\nshear = Edits the shear message\n---------------------------------------------------");
			// Without copyHeader the header set above would not appear in the saved file.
			getConfig().options().copyHeader(true);
			saveConfig();
		}

		// The listener receives this plugin so its handlers read messages from the same config
		// seeded above.
		getServer().getPluginManager()
				.registerEvents(new EventListener(this), this);
		getCommand("sg").setExecutor(new CommandListener(this));

		System.out.println(" ");
		System.out.println("[SafeGuest] )II( BY BRIMWALD {ON}");
		System.out.println(" ");
	}
}
