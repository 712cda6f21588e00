// Stand-in for Bukkit's PlayerQuitEvent: a player is leaving.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
}
