// Stand-in for Minecraft's PacketPlayOutTitle (v1_10_R1): a title to show, or the reset that clears it.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle {
	public enum EnumTitleAction {
		TITLE, RESET
	}

	final EnumTitleAction action;
	final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this.action = action;
		this.text = text;
	}
}
