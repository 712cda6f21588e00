// Stand-in for Factions' MPlayer: a player's faction, as set by the stand-in server's console.
package com.massivecraft.factions.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.CommandSender;

public class MPlayer {
	private static final Map<String, String> FACTIONS = new ConcurrentHashMap<>();
	private final String name;

	private MPlayer(String name) {
		this.name = name;
	}

	/** The MPlayer of a player, or of a player's name. */
	public static MPlayer get(Object player) {
		return new MPlayer(player instanceof CommandSender ? ((CommandSender) player).getName() : String.valueOf(player));
	}

	/** Forgets every faction, as a new server starts. */
	public static void reset() {
		FACTIONS.clear();
	}

	public void setFaction(String faction) {
		FACTIONS.put(name, faction);
	}

	public boolean hasFaction() {
		return FACTIONS.containsKey(name);
	}

	public String getFactionName() {
		return FACTIONS.get(name);
	}
}
