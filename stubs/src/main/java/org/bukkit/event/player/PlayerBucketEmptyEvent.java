// Stand-in for Bukkit's PlayerBucketEmptyEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketEmptyEvent extends Event {
	/**
	 * Takes only the player, unlike Bukkit, whose constructor also takes blocks.
	 */
	public PlayerBucketEmptyEvent(Player player) {
		super(player);
	}
}
