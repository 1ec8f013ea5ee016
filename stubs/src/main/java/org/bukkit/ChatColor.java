// Stand-in for Bukkit's ChatColor: the colours SafeGuest uses, each printed as § and its code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
