/*
 * Turns the kit command into a menu opening: a sender that is not a player gets Messages.np, a
 * player in a world GetWorld accepts gets the kit menu, and a player elsewhere gets Messages.disw.
 */
package de.Briberio.SkyPvP.Commands;

import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;
import de.Briberio.SkyPvP.Util.KitsInvUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /kits opens the kit menu of Menu.yml.
 */
public class Kits_CMD implements CommandExecutor{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[])
	{
		if(!(cs instanceof Player))
		{
			cs.sendMessage(Messages.np);
			return true;
		}

		Player p = (Player) cs;
		if (SkyPvP_Methoden.GetWorld(p))
		{
			KitsInvUtil.openKits(p);
		}else
		{
			p.sendMessage(Messages.disw);
		}
		// Returning true on every path keeps Bukkit from also sending the command's usage text.
		return true;
	}

}
