/*
 * Opens the kit menu on a right-click, into the air or at a block, in an enabled world, but only
 * when the held item matches the configured menu item by both type id and display name.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Kits;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;
import de.Briberio.SkyPvP.Util.KitsInvUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A right-click with the kit menu item that JoinListener and DeathListener hand out opens the kit
 * menu.
 */
public class InteractListener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		
		if(SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		
		// A null item, which is an empty hand, stops here before any meta is read; a renamed chest
		// or a different type with the same name both fail the match.
		if(item == null || item.getTypeId() != Kits.cfg.getInt("Kits.Open Kit Menu Item") || !Kits.Item.equals(item.getItemMeta().getDisplayName())) {
			return;
		}
		
		// Cancelling the event stops the held item's own use, such as placing the chest (id 54 in
		// the tests), before the menu opens.
		e.setCancelled(true);
		KitsInvUtil.openKits(p);
	}
}
