// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
	String getName();
	int getSize();
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack item);
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	boolean contains(Material material);
	void remove(Material material);
}
