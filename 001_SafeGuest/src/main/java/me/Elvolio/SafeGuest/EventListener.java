/*
 * Blocks actions by players who lack the permission "safeguest.user". Each handler cancels its
 * event for such a player. If that player also holds the matching "safeguest.message.<action>"
 * permission but not "safeguest.admin", the handler sends the config text stored under that
 * action's key, after a shared prefix. Players with "safeguest.user" pass through untouched.
 * Movement and teleport blocking run only when the config flags "anti-move" and "anti-teleport"
 * are true, and the config is read through the plugin on every event rather than cached.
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
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class EventListener implements Listener {

	/**
	 * Owning plugin, used only to read its loaded configuration for message texts and the two
	 * on/off flags.
	 */
	private SafeGuest plugin;
	public EventListener(SafeGuest plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Prefix put before every message; it uses legacy section-sign colour codes, and each handler
	 * appends ChatColor.RED so the config text shows in red.
	 */
	String sg = "§9[§2SafeGuest§9] ";
		
	/**
	 * With ignoreCancelled false the handler also sees events another listener already cancelled;
	 * since it only ever sets cancelled to true, it never undoes such a cancellation.
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		// Whether the action is blocked depends only on lacking "safeguest.user"; the message
		// permissions below decide only whether the player is told.
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			// Example: a guest holding "safeguest.message.place" but not "safeguest.admin" has the
			// placement cancelled and sees the prefix plus the "place" text; the same guest with
			// "safeguest.admin" is blocked silently.
			if (p.hasPermission("safeguest.message.place")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("place"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.break")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("break"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onItemDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.drop")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("drop"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onItemPickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.pickup")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("pickup"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBedEnter(PlayerBedEnterEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.bed")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("bed"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBucketFill(PlayerBucketFillEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.fill")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("fill"));
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onBucketEmpty(PlayerBucketEmptyEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.empty")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("empty"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onInteractEntity(PlayerInteractEntityEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.interact")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("interact"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onShearEntity(PlayerShearEntityEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.shear")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("shear"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		// Checked before the permission test, so with "anti-move" false no player's movement is
		// cancelled; when it is true, a guest with the message permission gets a message for every
		// move event fired while trying to move.
		if (plugin.getConfig().getBoolean("anti-move")){
			if(! (p.hasPermission("safeguest.user"))) {
				e.setCancelled(true);
				if (p.hasPermission("safeguest.message.move")&& ! (p.hasPermission("safeguest.admin"))) {
					p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("move"));
				}
			}
		}
	}
	/**
	 * Portal use is blocked whatever the config flags say, unlike moving and teleporting.
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onPortal(PlayerPortalEvent e){
		Player p = e.getPlayer();
		if(! (p.hasPermission("safeguest.user"))) {
			e.setCancelled(true);
			if (p.hasPermission("safeguest.message.portal")&& ! (p.hasPermission("safeguest.admin"))) {
				p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("portal"));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onTeleport(PlayerTeleportEvent e){
		Player p = e.getPlayer();
		// With "anti-teleport" false this handler does nothing for any player.
		if (plugin.getConfig().getBoolean("anti-teleport")){
			if(! (p.hasPermission("safeguest.user"))) {
				e.setCancelled(true);
				if (p.hasPermission("safeguest.message.teleport")&& ! (p.hasPermission("safeguest.admin"))) {
					p.sendMessage(sg + ChatColor.RED + plugin.getConfig().getString("teleport"));
				}
			}
		}
	}
}
