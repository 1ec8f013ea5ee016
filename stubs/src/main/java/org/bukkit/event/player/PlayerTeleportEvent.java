// Stand-in for Bukkit's PlayerTeleportEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerTeleportEvent extends Event {
	/**
	 * Takes only the player, unlike Bukkit, whose constructor also takes locations.
	 */
	public PlayerTeleportEvent(Player player) {
		super(player);
	}
}
