// Stand-in for Bukkit's PlayerInteractEntityEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event {
	/**
	 * Takes only the player, unlike Bukkit, whose constructor also takes the clicked entity.
	 */
	public PlayerInteractEntityEvent(Player player) {
		super(player);
	}
}
