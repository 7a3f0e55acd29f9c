// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();
	Block getBlockAt(Location location);
	<T> void playEffect(Location location, Effect effect, T data);
}
