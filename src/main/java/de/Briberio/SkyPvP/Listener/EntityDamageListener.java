/*
 * Listens to all entity damage and cancels only players' fall damage; each guard returns early and
 * leaves the event as it was.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * Cancels fall damage to players GetWorld accepts when "Config.cancel Fall Damage" is true.
 */
public class EntityDamageListener implements Listener{

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// The cheap type and cause checks come first, so the world lookup and the config read run
		// only for a player's fall.
		if(!(e.getEntity() instanceof Player) || e.getCause() != DamageCause.FALL) {
			return;
		}
		
		if(SkyPvP_Methoden.GetWorld((Player) e.getEntity()) == false) {
			return;
		}
		
		if(Config.cfg.getBoolean("Config.cancel Fall Damage") == false) {
			return;
		}
		
		e.setCancelled(true);
	}
}
