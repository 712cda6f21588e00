// Stand-in for Bukkit's BlockState: a copy of a block's state.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {
	protected final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public Location getLocation() {
		return block.getLocation();
	}
}
