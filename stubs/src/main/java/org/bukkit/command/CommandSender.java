// Stand-in for Bukkit's CommandSender: who types a command.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String node);

	void sendMessage(String message);
}
