// Stand-in for Bukkit's Material: the materials that the plugin names, with their stack sizes.
package org.bukkit;

public enum Material {
	AIR(0), SIGN(16), SIGN_POST(64), WALL_SIGN(64), MUSHROOM_SOUP(1);

	private final int maxStackSize;

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
