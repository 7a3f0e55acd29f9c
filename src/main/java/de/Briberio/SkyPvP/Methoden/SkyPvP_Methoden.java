/*
 * Shared helpers: one checks whether a player's current world is listed under Config.Enable
 * Worlds, the other builds an item stack with a display name.
 */
package de.Briberio.SkyPvP.Methoden;

import de.Briberio.SkyPvP.FileManager.Config;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkyPvP_Methoden
{
	public static boolean GetWorld(Player p)
	{
		return Config.cfg.getStringList("Config.Enable Worlds").contains(p.getWorld().getName());
	}
	
    public static ItemStack getItem(String name, int id, int amount, int sup)
    {
        // The sup value is cast to short and passed as the item's damage or data value.
        ItemStack item = new ItemStack(id, amount, (short) sup);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
