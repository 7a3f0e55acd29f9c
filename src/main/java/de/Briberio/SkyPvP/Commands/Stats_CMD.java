/*
 * Shows kills, deaths and kill/death ratio for the calling player, or for the player named in a
 * single argument. With Config.Use MySQL false the counts come from Stats, keyed by player name.
 * Otherwise they come from SQL_Stats, keyed by UUID string. All four branches print the same
 * framed block and pick one of three cases: no kills and no deaths, no deaths, or both counts
 * nonzero.
 */
package de.Briberio.SkyPvP.Commands;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.FileManager.Stats;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;
import de.Briberio.SkyPvP.MySQL.SQL_Stats;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats_CMD implements CommandExecutor{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[])
	{
		if(!(cs instanceof Player))

			return true;

		Player p = (Player) cs;
		if (SkyPvP_Methoden.GetWorld(p))
		{
		if (Config.cfg.getBoolean("Config.Use MySQL") == false)
		{
		// Two or more arguments fall through every branch and print nothing.
		if(args.length == 0)
		{
		int kills = Stats.getKills(p.getName());
		int deaths = Stats.getDeaths(p.getName());
		
		// When both counts are zero, KDR is shown as 0, which avoids computing 0/0.
		if(kills == 0 && deaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e0");
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e0");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else if (deaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + kills);
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e" + kills);
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else
		{
		
			// Rounds to two decimals. For 5 kills and 3 deaths: 1.6666… times 100 is 166.66…,
			// Math.round gives 167, and 167 divided by 100 is 1.67.
			double kd = (double) kills / deaths;
			kd = kd * 100;
			kd = Math.round(kd);
			kd = kd / 100;
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + kills);
			p.sendMessage("§cTode: §e" + deaths);
			p.sendMessage("§cKDR: §e" + kd);
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");	
		}	
			
			
		}
		else if (args.length == 1)
		{
		// Bukkit.getOfflinePlayer(String) returns an object for any name, so the target need not
		// be online. Its counts are whatever Stats holds for t.getName().
		OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
		int tkills = Stats.getKills(t.getName());
		int tdeaths = Stats.getDeaths(t.getName());
		
		if(tkills == 0 && tdeaths == 0)
		{
			p.sendMessage(" ");
			// The target's header has a space after the colour codes, unlike the caller's header.
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e0");
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e0");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else if (tdeaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + tkills);
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e" + tkills);
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else
		{
		
			// Same two-decimal rounding as for the caller, e.g. 10 kills and 4 deaths gives 2.5.
			double tkd = (double) tkills / tdeaths;
			tkd = tkd * 100;
			tkd = Math.round(tkd);
			tkd = tkd / 100;
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + tkills);
			p.sendMessage("§cTode: §e" + tdeaths);
			p.sendMessage("§cKDR: §e" + tkd);
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");	
		}	
			
			
		
		}
		}
		else
		{
		// The MySQL branch mirrors the file branch above but looks rows up by UUID string instead
		// of name.
		if(args.length == 0)
		{
		int kills = SQL_Stats.getKills(p.getUniqueId().toString());
		int deaths = SQL_Stats.getDeaths(p.getUniqueId().toString());
		
		if(kills == 0 && deaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e0");
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e0");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else if (deaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + kills);
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e" + kills);
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else
		{
		
			double kd = (double) kills / deaths;
			kd = kd * 100;
			kd = Math.round(kd);
			kd = kd / 100;
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + kills);
			p.sendMessage("§cTode: §e" + deaths);
			p.sendMessage("§cKDR: §e" + kd);
			p.sendMessage("§7_-_-_-_-_-§6§l" + p.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");	
		}	
			
			
		}
		else if (args.length == 1)
		{
		// The SQL row is matched by the UUID Bukkit resolves for the typed name, not by the name
		// itself.
		OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
		int tkills = SQL_Stats.getKills(t.getUniqueId().toString());
		int tdeaths = SQL_Stats.getDeaths(t.getUniqueId().toString());
		
		if(tkills == 0 && tdeaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e0");
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e0");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else if (tdeaths == 0)
		{
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + tkills);
			p.sendMessage("§cTode: §e0");
			p.sendMessage("§cKDR: §e" + tkills);
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");
		}
		else
		{
		
			// Same rounding as above, e.g. 2 kills and 3 deaths gives 0.67.
			double tkd = (double) tkills / tdeaths;
			tkd = tkd * 100;
			tkd = Math.round(tkd);
			tkd = tkd / 100;
			p.sendMessage(" ");
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage("§cKills: §e" + tkills);
			p.sendMessage("§cTode: §e" + tdeaths);
			p.sendMessage("§cKDR: §e" + tkd);
			p.sendMessage("§7_-_-_-_-_-§6§l " + t.getName() + " Stats§7_-_-_-_-_-");
			p.sendMessage(" ");	
		}	
			
			
		
		}
			
		}
			
		}else
		{
			// Reached when GetWorld rejects the player, whichever storage is configured.
			p.sendMessage(Messages.disw);
		}
		return true;
	}

}
