// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	ConsoleCommandSender getConsoleSender();
	World getWorld(String name);
	OfflinePlayer getOfflinePlayer(String name);
	int broadcastMessage(String message);
	ScoreboardManager getScoreboardManager();
	Inventory createInventory(InventoryHolder owner, int size, String title);
}
