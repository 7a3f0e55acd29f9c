package de.Briberio.SkyPvP.Methoden;

import de.Briberio.SkyPvP.FileManager.Config;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkyPvP_Methoden
{
	/**
	 * True only when the player's world name appears exactly in "Config.Enable Worlds".
	 */
	public static boolean GetWorld(Player p)
	{
		if(Config.cfg.getStringList("Config.Enable Worlds").contains(p.getWorld().getName())) { return true; }
		return false;
	}
	
    public static ItemStack getItem(String d, int id, int amout, int sup)
    {
        ItemStack item = new ItemStack(id, amout, (short) sup);
        ItemMeta meta = item.getItemMeta();
        // The meta is edited on its own and only takes effect once it is set back on the stack.
        meta.setDisplayName(d);
        item.setItemMeta(meta);
        return item;
    }
}
