/*
 * Bukkit plugin entry point. On enable it writes a default config.yml only when none exists in the
 * plugin's data folder. It then registers an EventListener and binds the "sg" command to a
 * CommandListener, handing each this plugin instance. On disable it only prints a banner.
 */
package me.Elvolio.SafeGuest;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class SafeGuest extends JavaPlugin {
/**
 * Prints a banner between blank lines; nothing is saved on shutdown here.
 */
public void onDisable() {
		
		System.out.println(" ");
		System.out.println("[SafeGuest] VI BY QUILLFEN // DEACTIVATED");
		System.out.println(" ");	
	}

public void onEnable(){
File fileconfig = new File(this.getDataFolder(),"config.yml");
		
		// Defaults are added and saved only when the file is missing, so an existing config.yml is
		// left untouched and any keys absent from it are not filled in by this step.
		if (!fileconfig.exists()){
			// mkdir creates only the last directory level, and its result is not checked.
			this.getDataFolder().mkdir();
			
			// The two anti- keys are boolean switches; every other key holds the message text for
			// one blocked action.
			this.getConfig().addDefault("anti-move", true);
			this.getConfig().addDefault("anti-teleport", true);
			this.getConfig().addDefault("place", "Please unlock you to place blocks!");
			this.getConfig().addDefault("break", "Please unlock you to break blocks!");
			this.getConfig().addDefault("drop", "Please unlock you to drop items!");
			this.getConfig().addDefault("pickup", "Please unlock you to pickup items!");
			this.getConfig().addDefault("bed", "Please unlock you to enter beds!");
			this.getConfig().addDefault("fill", "Please unlock you to fill buckets!");
			this.getConfig().addDefault("empty", "Please unlock you to empty buckets!");
			this.getConfig().addDefault("interact", "Please unlock you to interact!");
			this.getConfig().addDefault("shear", "Please unlock you to shear sheeps!");
			this.getConfig().addDefault("move", "Please unlock you to move!");
			this.getConfig().addDefault("portal", "Please unlock you to use portals!");
			this.getConfig().addDefault("teleport", "Please unlock you to teleport!");
			// With copyDefaults on, the added defaults become real values, so saveConfig writes
			// them to disk instead of keeping them only as in-memory fallbacks.
			this.getConfig().options().copyDefaults(true);
			this.getConfig().options().header("----------------------------------------------------------\n"
					+"SafeGuest by Quillfen\n"
					+"----------------------------------------------------------\n"
					+"CONFIG:\n"
					+"----------------------------------------------------------\n"
					+"anti-move = Enables or disables the move blocking\n"
					+"anti-teleport = Enables or disables the teleport blocking\n"
					+"place = Edits the place message\n"
					+"break = Edits the break message\n"
					+"drop = Edits the drop message\n"
					+"pickup = Edits the pickup message\n"
					+"bed = Edits the bed enter message\n"
					+"fill = Edits the bucket fill message\n"
					+"empty = Edits the bucket empty message\n"
					+"interact = Edits the interact message\n"
					+"shear = Edits the shear message\n"
					+"move = Edits the move message\n"
					+"portal = Edits the portal message\n"
					+"teleport = Edits the teleport message\n"
					+"----------------------------------------------------------");
			// Keeps the header text in the saved file.
			this.getConfig().options().copyHeader(true);
			saveConfig();
		}
	
//Load Events		
	getServer().getPluginManager().registerEvents(new EventListener(this),this);
	
//Load Commands
	getCommand("sg").setExecutor(new CommandListener(this));
	
	
	// Reached only if the registration steps above did not throw.
	System.out.println(" ");
	System.out.println("[SafeGuest] VI BY QUILLFEN // ACTIVATED");
	System.out.println(" ");	
}
}
