// Stand-in for the Minecraft server (CraftBukkit and NMS of 1.8.8, v1_8_R3), not the real one: only what SkyPvP calls.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) {
		this.playerConnection = playerConnection;
	}
}
