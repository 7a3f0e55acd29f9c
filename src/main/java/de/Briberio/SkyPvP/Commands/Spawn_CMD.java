/*
 * Teleports a player to the spawn saved in Spawn.yml after Config.teleporttime seconds. The
 * player's name is added to Main.moving when the countdown starts. The delayed task only teleports
 * if the name is still there, so removing it before the task runs cancels the teleport.
 */
package de.Briberio.SkyPvP.Commands;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Main;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Spawn_CMD implements CommandExecutor{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[])
	{
		if(!(cs instanceof Player))

			return true;

		Player p = (Player) cs;
		if (SkyPvP_Methoden.GetWorld(p))
		{
		// Config.Spawn_CMD allowed must be true; otherwise the player only gets Messages.spawnd.
		if (Config.cfg.getBoolean("Config.Spawn_CMD allowed") == true)
		{
		
		File file = new File("plugins//SkyPvP//Spawn.yml");
		// This is checked before scheduling, so a missing spawn is reported at once rather than
		// after the wait.
		if(!file.exists())
		{
			p.sendMessage(Messages.nospawn);
			return true;
		}
		
		
		
		p.sendMessage(Messages.tele.replace("[Sec]", Config.teleporttime + ""));
		Main.moving.add(p.getName());
		// Bukkit delays are in ticks, 20 per second, so a teleporttime of 3 gives 60 ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			public void run() {
				if ( Main.moving.contains(p.getName()))
				{
				// The file is read when the task runs, not when the command is given, so a
				// setspawn during the countdown takes effect.
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// The player's current location object is reused, and every field including the
				// world is overwritten below.
				Location loc = p.getLocation();
		
		
		loc.setX(cfg.getDouble("Spawn.X"));
		loc.setY(cfg.getDouble("Spawn.Y"));		
		loc.setZ(cfg.getDouble("Spawn.Z"));
		loc.setYaw((float) cfg.getDouble("Spawn.Yaw"));
		loc.setPitch((float) cfg.getDouble("Spawn.Pitch"));
		
		loc.setWorld(Bukkit.getWorld(cfg.getString("Spawn.World")));	
		// Removing the name ends the pending state, so this task teleports at most once.
		Main.moving.remove(p.getName());
		p.teleport(loc);
				}
			}

		}, 20 * Config.teleporttime);

		}else
		{
			p.sendMessage(Messages.spawnd);
		}
		}else
		{
			p.sendMessage(Messages.disw);
		}
		
		
		
		
		return true;
	}

}
