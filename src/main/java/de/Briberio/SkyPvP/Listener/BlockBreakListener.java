/*
 * Cancels block breaking when SkyPvP_Methoden.GetWorld accepts the player and "Config.Build
 * disable" is set. Creative players with SkyPvP.build are exempt.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener{

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
		if(SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}
		
		if(Config.cfg.getBoolean("Config.Build disable") == false) {
			return;
		}
		
		// Both conditions are needed, so a creative player without the permission is still
		// blocked.
		if(p.getGameMode() == GameMode.CREATIVE && p.hasPermission("SkyPvP.build")) {
			return;
		}
		
		e.setCancelled(true);
	}
}
