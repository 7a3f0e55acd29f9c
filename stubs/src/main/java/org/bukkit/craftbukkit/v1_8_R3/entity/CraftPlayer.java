// Stand-in for the Minecraft server (CraftBukkit and NMS of 1.8.8, v1_8_R3), not the real one: only what SkyPvP calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/** An online player; the server's console lines set its state, and what it is sent is printed. */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle;
	public final Set<String> permissions = new HashSet<String>();
	public final CraftServer.CraftInventory inventory = new CraftServer.CraftInventory("Inventory", 36);
	public boolean op;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public int foodLevel = 20;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Inventory openInventory;
	public Scoreboard scoreboard;
	public Player killer;

	public CraftPlayer(final CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		handle = new EntityPlayer(new PlayerConnection(new Runnable() {
			public void run() {
				server.respawn(CraftPlayer.this);
			}
		}));
	}

	/** The UUID that a server in offline mode gives this name. */
	public static UUID offlineUUID(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return offlineUUID(name);
	}

	public CraftServer getServer() {
		return server;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		// Always moves the player and returns true without firing a PlayerTeleportEvent; in Bukkit
		// that event fires and listeners can cancel it.
		this.location = location.clone();
		return true;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Player getKiller() {
		return killer;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = inventory;
		// Bukkit returns the InventoryView it opened, but this stub gives null.
		return null;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		if (scoreboard == null) {
			throw new IllegalArgumentException("Scoreboard cannot be null");
		}
		this.scoreboard = scoreboard;
	}
}
