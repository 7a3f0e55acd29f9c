/*
 * Answers the skypvp command with an info block whose version line is read from the plugin
 * description, through the Main instance passed in at registration. With any arguments it sends
 * nothing.
 */
package de.Briberio.SkyPvP.Commands;

import de.Briberio.SkyPvP.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SkyPvP_CMD implements CommandExecutor{
	private Main plugin;
	
	public SkyPvP_CMD(Main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[])
	{
		if(args.length == 0)
		{
			cs.sendMessage("§7§l[]----------<§6§l SkyPvP Infos §7§l>----------[]");
			cs.sendMessage("§8» §7Plugin Coder: §6Morvan");
			cs.sendMessage("§8» §7Plugin Name: §6SkyPvP");
			cs.sendMessage("§8» §7Plugin Version: §6" + plugin.getDescription().getVersion());
			cs.sendMessage("§7§l[]----------<§6§l SkyPvP Infos §7§l>----------[]");
			
		}
		
		
		
		return true;
	}

}
