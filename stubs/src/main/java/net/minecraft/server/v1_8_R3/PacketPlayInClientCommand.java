// Stand-in for the Minecraft server (CraftBukkit and NMS of 1.8.8, v1_8_R3), not the real one: only what SkyPvP calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand {
	public enum EnumClientCommand {
		PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT
	}

	private final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}

	public EnumClientCommand a() {
		return command;
	}
}
