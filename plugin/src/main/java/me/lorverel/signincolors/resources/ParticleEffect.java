package me.lorverel.signincolors.resources;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum ParticleEffect {
	ENCHANTMENT_TABLE(Particle.ENCHANTMENT_TABLE);

	private Particle particle;
	ParticleEffect(Particle particle){
		this.particle = particle;
	}

	/**
	 * Shows amount particles at center, spread by the offsets and moving at speed, to every player of
	 * center's world within range blocks.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range){
		for (Player player : center.getWorld().getPlayers()){
			if (player.getLocation().distance(center) <= range){
				player.spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
