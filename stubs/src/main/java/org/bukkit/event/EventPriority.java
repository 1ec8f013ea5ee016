// Stand-in for Bukkit's EventPriority: the one priority SafeGuest uses.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
