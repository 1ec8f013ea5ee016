// Stand-in for a Bukkit server, not a game server: it loads one plugin and reads console lines in
// which players join, act and type commands (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// java -jar stubs.jar PLUGIN.jar: the data folder lies under plugins/ in the working directory
	public static void main(String[] args) throws Exception {
		ClassLoader jar = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() });
		run(jar, new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	// Enables the plugin whose plugin.yml the loader holds, runs the console lines, then disables it
	public static void run(ClassLoader loader, File plugins, BufferedReader console) throws Exception {
		plugins.mkdirs();
		Server server = new Server();
		JavaPlugin plugin = JavaPlugin.load(server, loader, plugins);
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		for (String line; (line = console.readLine()) != null;) {
			List<String> words = Arrays.asList(line.trim().split("\\s+"));
			if (words.size() < 2)
				continue;
			String name = words.get(0), action = words.get(1);
			List<String> rest = words.subList(2, words.size());
			Player player = players.get(name);
			if (name.equals("join")) {
				players.put(action, new Player(action, Set.copyOf(rest)));
			} else if (player == null) {
				System.out.println("Unknown player " + name);
			} else if (action.startsWith("/")) {
				String label = action.substring(1);
				PluginCommand command = plugin.getCommand(label);
				if (command == null)
					System.out.println("Unknown command");
				else
					command.execute(player, label, rest.toArray(new String[0]));
			} else {
				server.fire(action, name, player);
			}
		}
		plugin.onDisable();
	}

	// Fires the event of that simple class name for the player and prints whether it was cancelled
	private void fire(String eventName, String name, Player player) throws ReflectiveOperationException {
		String pkg = eventName.startsWith("Block") ? "block." : "player.";
		Event event;
		try {
			event = (Event) Class.forName("org.bukkit.event." + pkg + eventName)
					.getConstructor(Player.class).newInstance(player);
		} catch (ClassNotFoundException e) {
			System.out.println("Unknown event " + eventName);
			return;
		}
		pluginManager.callEvent(event);
		System.out.println(eventName + " " + name + " " + (event.isCancelled() ? "cancelled" : "allowed"));
	}
}
