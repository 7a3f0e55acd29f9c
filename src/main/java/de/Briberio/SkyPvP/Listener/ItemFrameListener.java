package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;

import org.bukkit.Material;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Free item frames: a right-click keeps the frame's item in place and opens an inventory full of
 * it, titled "Config.Free Frames Item Name". An empty frame opens nothing.
 */
public class ItemFrameListener implements Listener{

	@EventHandler
	public void onFrame(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		
		if(SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}
		
		if(!(e.getRightClicked() instanceof ItemFrame)) {
			return;
		}
		
		ItemStack item = ((ItemFrame) e.getRightClicked()).getItem();
		if(item == null || item.getType() == Material.AIR) {
			return;
		}
		
		e.setCancelled(true);
		Inventory inv = p.getServer().createInventory(null, 9, Config.cfg.getString("Config.Free Frames Item Name").replace("&", "§"));
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, item);
		}
		p.openInventory(inv);
	}
}
