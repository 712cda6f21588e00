// Stand-in for Bukkit's Particle: the particle types that the plugin shows.
package org.bukkit;

public enum Particle {
	ENCHANTMENT_TABLE
}
