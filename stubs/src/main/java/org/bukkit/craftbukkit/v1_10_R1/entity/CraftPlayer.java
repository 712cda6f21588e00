// Stand-in for CraftBukkit's CraftPlayer (v1_10_R1): a player on the stand-in server, who prints what
// it is sent and shown as "[to NAME] text", "[NAME opens ...]" and "[particles ...]".
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.Set;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CraftPlayer implements Player {
	private final String name;
	private final Location location;
	private final EntityPlayer handle;
	private Block target;

	public CraftPlayer(String name, Location location) {
		this.name = name;
		this.location = location;
		this.handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	/** An op holds every permission, any other player none. */
	@Override
	public boolean hasPermission(String permission) {
		return Bukkit.getServer().ops.contains(name);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public void lookAt(Block block) {
		target = block;
	}

	/** The block looked at, when it is within maxDistance; else the air at the end of sight. */
	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		if (target != null && target.getLocation().distance(location) <= maxDistance) {
			return target;
		}
		return location.getWorld().getBlockAt(location.getBlockX() + maxDistance, location.getBlockY(), location.getBlockZ());
	}

	@Override
	public void openInventory(Inventory inventory) {
		Bukkit.getServer().print("[" + name + " opens " + inventory.getTitle() + ": " + inventory.describe() + "]");
	}

	@Override
	public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		Bukkit.getServer().print("[particles " + particle + " x" + count + " at " + at + " for " + name + "]");
	}
}
