package me.Elvolio.SafeGuest;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /sg reload: a holder of safeguest.admin reloads config.yml, so an edited message or toggle
 * takes effect at once. Other arguments return false and the server prints the usage.
 */
public class CommandListener implements CommandExecutor {

	private SafeGuest plugin;
	public CommandListener(SafeGuest plugin) {
		this.plugin = plugin;
	}

	String sg = "§9[§2SafeGuest§9] ";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
			return false;
		}
		if (!sender.hasPermission("safeguest.admin")) {
			sender.sendMessage(sg + ChatColor.RED + "You are not allowed to reload SafeGuest!");
			return true;
		}
		plugin.reloadConfig();
		sender.sendMessage(sg + ChatColor.GREEN + "config.yml reloaded!");
		return true;
	}
}
