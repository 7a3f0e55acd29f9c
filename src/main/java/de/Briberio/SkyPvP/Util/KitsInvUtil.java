/*
 * Builds and opens the kit menu. It sizes a chest inventory from MenuKits.größe, fills each slot
 * from the matching Kits.Inventory.Items entry, stores the result in the shared Kits.kits field,
 * then shows it to the player.
 */
package de.Briberio.SkyPvP.Util;

import de.Briberio.SkyPvP.FileManager.Kits;
import de.Briberio.SkyPvP.FileManager.MenuKits;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.entity.Player;

public class KitsInvUtil
{

    public static void openKits(Player p)
    {
        // The size read from Menu.yml by MenuKits.IntMenu
        int size = MenuKits.größe;
        // Sizes below 9 become 9 and sizes from 10 to 17 become 18, so 12 opens an 18-slot menu; 9
        // and anything from 18 up pass through unchanged.
        if (size < 9)
        {
            size = 9;
        }
        else
        {
            if (size < 18 && size > 9)
            {
                size = 18;
            }
        }
        Kits.kits = p.getServer().createInventory(null, size, MenuKits.name);

        for (int i = 0; i < size; i++)
        {
            // Each slot index is looked up as its own key, so a gap in the config leaves that slot
            // empty.
            if (MenuKits.cfg.contains("Kits.Inventory.Items." + i))
            {
                Kits.kits.setItem(i, SkyPvP_Methoden.getItem(MenuKits.cfg.getString("Kits.Inventory.Items." + i + ".Name")
                        .replace("&", "§"), MenuKits.cfg.getInt("Kits.Inventory.Items." + i + ".ID"), MenuKits.cfg
                        .getInt("Kits.Inventory.Items." + i + ".Amout"), MenuKits.cfg
                        .getInt("Kits.Inventory.Items." + i + ".SupID")));

            }
            else
            {
                Kits.kits.setItem(i, null);
            }
        }
        p.openInventory(Kits.kits);
    }
}
