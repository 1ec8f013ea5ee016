// Stand-in for Bukkit's Player: an online player who holds exactly the permission nodes given.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> nodes;

	public Player(String name, Set<String> nodes) {
		this.name = name;
		this.nodes = nodes;
	}

	public boolean hasPermission(String node) {
		return nodes.contains(node);
	}

	// A message to a player prints on the console behind its name
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
