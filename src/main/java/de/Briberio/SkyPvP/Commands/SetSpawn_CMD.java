/*
 * Saves the calling player's current position as the spawn point in plugins/SkyPvP/Spawn.yml. The
 * player must pass SkyPvP_Methoden.GetWorld and hold SkyPvP.setspawn. The keys written under Spawn
 * (X, Y, Z, Yaw, Pitch, World) are the ones Spawn_CMD reads back to build its teleport target.
 */
package de.Briberio.SkyPvP.Commands;

import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn_CMD implements CommandExecutor{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[])
	{
		// Only players have a location, so other senders get no reply. Returning true keeps Bukkit
		// from printing the usage text.
		if(!(cs instanceof Player))

			return true;

		Player p = (Player) cs;
		if (SkyPvP_Methoden.GetWorld(p))
		{
		if(!p.hasPermission("SkyPvP.setspawn"))
			{	
				p.sendMessage(Messages.cfg.getString("Messages.Prefix").replace("&", "§") + Messages.cfg.getString("Messages.no Permissions Message").replace("&", "§"));
			
			return true;
			}
		
		// Both paths are relative to the server's working directory. The folder is created first
		// because createNewFile fails with IOException if the parent is missing.
		File ordner = new File("plugins//SkyPvP");
		File file = new File("plugins//SkyPvP//Spawn.yml");
	
		if(!ordner.exists())
		{
			ordner.mkdir();	
		}
		if(!file.exists())
		{
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
		// Loading an existing file keeps any unrelated keys, and the six Spawn keys are
		// overwritten.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Location loc = p.getLocation();
		
		cfg.set("Spawn.X", loc.getX());
		cfg.set("Spawn.Y", loc.getY());
		cfg.set("Spawn.Z", loc.getZ());
		cfg.set("Spawn.Yaw", loc.getYaw());
		cfg.set("Spawn.Pitch", loc.getPitch());
		cfg.set("Spawn.World", loc.getWorld().getName());
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
			// A failed save skips the success message.
			return true;
		}	
		p.sendMessage(Messages.cfg.getString("Messages.Prefix").replace("&", "§") + Messages.cfg.getString("Messages.Spawn set Message").replace("&", "§"));
		}else
		{
			p.sendMessage(Messages.disw);
		}
		
		return true;
	}
	
	
}
