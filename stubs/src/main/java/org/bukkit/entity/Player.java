// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Player, which also extends Conversable and PluginMessageRecipient, this one
 * extends only HumanEntity, OfflinePlayer and CommandSender.
 */
public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
	String getName();
	World getWorld();
	Location getLocation();
	boolean teleport(Location location);
	void setVelocity(Vector velocity);
	Player getKiller();
	GameMode getGameMode();
	PlayerInventory getInventory();
	InventoryView openInventory(Inventory inventory);
	void closeInventory();
	void setScoreboard(Scoreboard scoreboard);
}
