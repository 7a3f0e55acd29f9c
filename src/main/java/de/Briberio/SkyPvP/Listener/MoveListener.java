/*
 * On each move of a player accepted by SkyPvP_Methoden.GetWorld, launches them if they stand on an
 * iron pressure plate. If their name is in Main.moving, it also sends Messages.telem once.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Main;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class MoveListener implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}
		
		if(p.getLocation().getBlock().getType() == Material.IRON_PLATE) {
			// The look direction is scaled by Config.platew, then its vertical part is replaced by
			// Config.plateh. Looking up or down therefore changes only the horizontal push.
			Vector v = p.getLocation().getDirection().multiply(Config.platew).setY(Config.plateh);
			p.setVelocity(v);
		}
			
		if(Main.moving.contains(p.getName()) == false) {
			return;
		}
		
		// Removing the name means the message is sent only on the first move after the name was
		// added.
		Main.moving.remove(p.getName());
		p.sendMessage(Messages.telem);
	}
}
