// Stand-in for Bukkit's PlayerShearEntityEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerShearEntityEvent extends Event {
	/**
	 * Takes only the player, unlike Bukkit, whose constructor also takes the entity.
	 */
	public PlayerShearEntityEvent(Player player) {
		super(player);
	}
}
