/*
 * Runs when a player accepted by SkyPvP_Methoden.GetWorld joins. It can put the kit menu item in
 * the first slot, then sets or hides the join message and shows the plugin scoreboard or the
 * server's main one. When MySQL is enabled it also creates the player's stats entry by UUID.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Kits;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;
import de.Briberio.SkyPvP.MySQL.SQL_Stats;
import de.Briberio.SkyPvP.Util.ScoreBoardUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if(SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}
		
		// The material comes from a numeric id in Kits.cfg and the display name from Kits.Item.
		ItemStack item = new ItemStack(Kits.cfg.getInt("Kits.Open Kit Menu Item"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Kits.Item);
		item.setItemMeta(meta);
		
		// Only the menu item depends on Config.getchest; the join message, scoreboard and MySQL
		// setup follow either way.
		if(Config.getchest == true) {
			// This overwrites whatever the player held in the first hotbar slot.
			p.getInventory().setItem(0, item);
		}
			
			if(Config.cfg.getBoolean("Config.Join Mesage active") == true){
				// Messages.join is used as stored, with only [Player] filled in.
				e.setJoinMessage(Messages.join.replace("[Player]", p.getName()));
			}else{
				e.setJoinMessage(null);
			}
			
			if (Config.cfg.getBoolean("Config.ScoreBoard active") == true) {
				ScoreBoardUtil.updateScoreBoard(p);
			} else {
				// With the plugin scoreboard off, the player is put back on the server's main
				// scoreboard.
				p.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
			}
			
			if (Config.cfg.getBoolean("Config.Use MySQL") == false) {
				// Without MySQL no entry is created here.
				return;
			}
			
			SQL_Stats.createPlayer(p.getUniqueId().toString());
		}
	}
