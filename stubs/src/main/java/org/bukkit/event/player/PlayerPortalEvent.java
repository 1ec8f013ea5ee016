// Stand-in for Bukkit's PlayerPortalEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPortalEvent extends Event {
	/**
	 * Takes only the player, unlike Bukkit, whose constructor also takes locations.
	 */
	public PlayerPortalEvent(Player player) {
		super(player);
	}
}
