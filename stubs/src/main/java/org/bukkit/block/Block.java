// Stand-in for Bukkit's Block: a place in the world with a material and, for a sign, four lines.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private String[] lines;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A sign's state holds a copy of its lines; any other block's state holds nothing more. */
	public BlockState getState() {
		if (type == Material.SIGN || type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new Sign(this, lines == null ? new String[] { "", "", "", "" } : lines.clone());
		}
		return new BlockState(this);
	}

	/** Writes a sign's lines and prints them when they change. */
	public void setLines(String[] newLines) {
		if (!Arrays.equals(lines, newLines)) {
			lines = newLines.clone();
			Bukkit.getServer().print("[sign " + getLocation() + "] " + String.join(" | ", lines));
		}
	}
}
