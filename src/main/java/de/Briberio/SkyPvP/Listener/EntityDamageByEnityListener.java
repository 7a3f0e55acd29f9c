/*
 * When a player is hit by another entity in a world accepted by SkyPvP_Methoden.GetWorld, plays
 * the redstone-block step effect at their location as a blood effect. This happens only if
 * "Config.Blood Efeckt active" is set.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEnityListener implements Listener{

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		// Damage to non-player entities gets no effect.
		if(e.getEntity() instanceof Player){
			Player p = (Player)e.getEntity();
			
			if(SkyPvP_Methoden.GetWorld(p) == false) {
				return;
			}
			
			if(Config.cfg.getBoolean("Config.Blood Efeckt active") == false) {
				return;
			}
		
			p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);
		}else{
			return;
		}
	}
}
