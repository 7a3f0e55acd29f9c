// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit.material;

import org.bukkit.inventory.ItemStack;

public class MaterialData {
	private final int type;
	private final byte data;

	public MaterialData(int type, byte data) {
		this.type = type;
		this.data = data;
	}

	public ItemStack toItemStack() {
		return new ItemStack(type, 0, data);
	}
}
