// Stand-in for Minecraft's PlayerConnection (v1_10_R1): prints the title packets that a player is sent.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Bukkit;

public class PlayerConnection {
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(PacketPlayOutTitle packet) {
		if (packet.action == PacketPlayOutTitle.EnumTitleAction.RESET) {
			Bukkit.getServer().print("[title reset for " + name + "]");
		} else {
			Bukkit.getServer().print("[title to " + name + "] " + packet.text.toPlainText());
		}
	}
}
