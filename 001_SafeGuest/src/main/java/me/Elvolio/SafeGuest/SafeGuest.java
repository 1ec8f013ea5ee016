/*
 * Plugin entry point: on enable it ensures the data folder and config.yml exist, writing the
 * bundled defaults when the file is missing, then registers EventListener and the "sg" command
 * executor. Both folder branches run the same config check and differ only in their console log.
 */
package me.Elvolio.SafeGuest;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class SafeGuest extends JavaPlugin{
	@Override
	public void onDisable() {
		System.out.println("[SafeGuest] VII BY KESTRAVO // DEACTIVATED");
	}
	// Creates the data folder and default config if missing, then registers listeners and the command
		@Override
		public void onEnable() {
			File fileconfig = new File(this.getDataFolder(),"config.yml");
		    if (!getDataFolder().exists()) {
		    	System.out.println("[SafeGuest] Creating folder 'SafeGuest'...");
		    	getDataFolder().mkdir();
		    	if(!fileconfig.exists()){
		    		System.out.println("[SafeGuest] Creating config.yml...");
				    // copyDefaults(true) makes saveConfig write the default values bundled with
				    // the plugin into the new file.
				    getConfig().options().copyDefaults(true);
				    saveConfig();
		    	}
		    	else{
		    		System.out.println("[SafeGuest] File config.yml already exists! Ignoring it...");
		    	}
		    } 
		    else {
		    	System.out.println("[SafeGuest] Folder 'SafeGuest' already exists! Ignoring it...");
		    	if(!fileconfig.exists()){	
		    		System.out.println("[SafeGuest] Creating config.yml...");
				    getConfig().options().copyDefaults(true);
				    saveConfig();
		    	}
		    	else {
		    		System.out.println("[SafeGuest] File config.yml already exists! Ignoring it...");
		    	}
		    }   
			// Passing this lets the listener read the plugin's configuration on each event.
			getServer().getPluginManager().registerEvents(new EventListener(this), this);
			// getCommand finds "sg" only if it is declared in the plugin descriptor.
			this.getCommand("sg").setExecutor(new CommandListener(this));
			System.out.println("[SafeGuest] VII BY KESTRAVO // ACTIVATED");
		}
}
