// Stand-in for the Minecraft server (CraftBukkit and NMS of 1.8.8, v1_8_R3), not the real one: only what SkyPvP calls.
package net.minecraft.server.v1_8_R3;

/** The server's side of a player's connection; a PERFORM_RESPAWN packet respawns the player. */
public class PlayerConnection {
	private final Runnable respawn;

	public PlayerConnection(Runnable respawn) {
		this.respawn = respawn;
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.a() == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			respawn.run();
		}
	}
}
