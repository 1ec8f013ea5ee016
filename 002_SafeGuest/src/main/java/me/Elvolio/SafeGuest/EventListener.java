/*
 * Stops guests, meaning players without the safeguest.user permission, from placing or breaking
 * blocks, dropping or picking up items, entering beds, filling or emptying buckets, right-clicking
 * entities and shearing. All nine handlers follow the same steps: cancel the event, then send an
 * optional red notice made from the shared prefix and a config string named after the action. The
 * text is read from the owning plugin's config. SafeGuest seeds that config with defaults under
 * these same keys, so a key used here must match one written in its onEnable.
 */
package me.Elvolio.SafeGuest;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;

/**
 * Holds no per-player state, so each decision comes only from the player's permissions at the
 * moment the event fires.
 */
public class EventListener implements Listener {

	/**
	 * Kept only to read message text from the plugin's config. The text is looked up on every
	 * denial rather than cached, so it is whatever the config holds at that moment.
	 */
	private SafeGuest plugin;

	public EventListener(SafeGuest _plugin) {
		this.plugin = _plugin;
	}

	/**
	 * Prefix made of legacy section-sign color codes; each handler appends ChatColor.RED after it,
	 * so the configured text shows in red.
	 */
	String sg = "§9[§2SafeGuest§9] ";

	// PROTECT BLOCKS

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Having safeguest.user is the only way past this check. Because ignoreCancelled is false,
		// the handler also runs on events another listener already cancelled, and cancelling them
		// again changes nothing.
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			// Each action needs its own safeguest.message permission for the notice, and
			// safeguest.admin suppresses it. For example, a guest holding both
			// safeguest.message.place and safeguest.admin is still blocked, but silently.
			if (p.hasPermission("safeguest.message.place")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("place"));
			return;
		}
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.break")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("break"));
			return;
		}
	}

	// PROTECT ITEMS

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onItemDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.drop")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("drop"));
			return;
		}
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onItemPickup(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			// Same gate as the other handlers, with the notice permission suffix matching the
			// config key, here pickup.
			if (p.hasPermission("safeguest.message.pickup")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("pickup"));
			return;
		}
	}

	// PROTECT USAGES

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBedEnter(PlayerBedEnterEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.bed")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("bed"));
			return;
		}
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBucketFill(PlayerBucketFillEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.fill")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("fill"));
			return;
		}
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBucketEmpty(PlayerBucketEmptyEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.empty")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("empty"));
			return;
		}
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onInteractEntity(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			// Covers right-clicks on any entity the event reports; shearing has its own handler
			// below with its own message key.
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.interact")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("interact"));
			return;
		}
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onShearEntity(PlayerShearEntityEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("safeguest.user")) {
			// The shear key pairs with one addDefault call in SafeGuest.onEnable, just as every
			// other handler's key does.
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.shear")
					&& !p.hasPermission("safeguest.admin"))
				p.sendMessage(sg + ChatColor.RED
						+ plugin.getConfig().getString("shear"));
			return;
		}
	}

}
