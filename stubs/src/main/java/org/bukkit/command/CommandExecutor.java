// Stand-in for Bukkit's CommandExecutor: false from onCommand makes the server print the usage.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
