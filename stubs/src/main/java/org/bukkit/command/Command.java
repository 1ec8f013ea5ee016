// Stand-in for Bukkit's Command: a command that plugin.yml declares, with its usage.
package org.bukkit.command;

public class Command {
	protected final String usage;

	public Command(String usage) {
		this.usage = usage;
	}
}
