// Stand-in for Bukkit's PlayerBucketFillEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketFillEvent extends Event {
	/**
	 * Takes only the player, unlike Bukkit, whose constructor also takes blocks.
	 */
	public PlayerBucketFillEvent(Player player) {
		super(player);
	}
}
