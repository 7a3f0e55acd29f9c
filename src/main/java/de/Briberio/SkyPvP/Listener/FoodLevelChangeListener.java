/*
 * Cancels food level changes for players accepted by SkyPvP_Methoden.GetWorld unless
 * "Config.Hunger" is true.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {

	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();

		if (SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}

		// With hunger on, the normal change goes through.
		if (Config.cfg.getBoolean("Config.Hunger") == true) {
			return;
		}
		e.setCancelled(true);
	}
}
