// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit;

/** The materials that SkyPvP names, with their 1.8 ids. */
public enum Material {
	AIR(0), CHEST(54), IRON_PLATE(148), REDSTONE_BLOCK(152);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
