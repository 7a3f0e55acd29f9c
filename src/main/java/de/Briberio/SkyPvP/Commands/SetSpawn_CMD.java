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

/**
 * /setspawn stores the sender's position in plugins/SkyPvP/Spawn.yml, the file Spawn_CMD reads.
 */
public class SetSpawn_CMD implements CommandExecutor{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[])
	{
		// Senders that are not players are ignored without a message. Returning true suppresses
		// the usage text.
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
		
		// The path is relative to the server's working directory, not the plugin data folder.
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
		// Loading the existing file keeps any other keys, so only the Spawn entries are
		// overwritten.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Location loc = p.getLocation();
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		String weltname = loc.getWorld().getName();
		
		// These key names must match the ones Spawn_CMD reads back.
		cfg.set("Spawn.X", x);
		cfg.set("Spawn.Y", y);
		cfg.set("Spawn.Z", z);
		cfg.set("Spawn.Yaw", yaw);
		cfg.set("Spawn.Pitch", pitch);
		cfg.set("Spawn.World", weltname);
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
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
