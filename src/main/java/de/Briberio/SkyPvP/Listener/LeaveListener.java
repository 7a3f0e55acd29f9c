/*
 * Sets the quit message for players accepted by SkyPvP_Methoden.GetWorld, or hides it when
 * "Config.Quit Mesage active" is off.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveListener implements Listener {

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		if(SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}
		
			if(Config.cfg.getBoolean("Config.Quit Mesage active") == true){
				// The prefix and the message both have & turned into §, and [Player] is filled
				// with the name first.
				e.setQuitMessage(Messages.cfg.getString("Messages.Prefix").replace("&", "§")
						+ Messages.cfg.getString("Messages.Quit Message")
								.replace("[Player]", p.getName()).replace("&", "§"));
			}else{
				e.setQuitMessage(null);
			}
		}
	}
