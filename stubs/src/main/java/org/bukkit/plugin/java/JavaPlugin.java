// Stand-in for Bukkit's JavaPlugin: what SafeGuest calls, and how the stand-in server loads a plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	// Reads plugin.yml from the loader and creates its main class, with the data folder plugins/<name>
	public static JavaPlugin load(Server server, ClassLoader loader, File plugins) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		Map<String, Map<String, String>> commands = (Map) yml.getOrDefault("commands", Map.of());
		commands.forEach((name, command) -> plugin.commands.put(name, new PluginCommand(command.get("usage"))));
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	// Null for a command that plugin.yml does not declare
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	// Reads config.yml again, with the config.yml bundled in the plugin's jar as defaults
	public void reloadConfig() {
		try {
			config = new FileConfiguration(new File(dataFolder, "config.yml"),
					getClass().getClassLoader().getResource("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
