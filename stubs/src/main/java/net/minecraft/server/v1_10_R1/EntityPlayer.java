// Stand-in for Minecraft's EntityPlayer (v1_10_R1): a player's handle, with its connection.
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
