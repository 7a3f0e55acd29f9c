// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	String getName();
	Server getServer();
	void sendMessage(String message);
	boolean hasPermission(String name);
}
