// Stand-in for Bukkit's Sign: the four lines of a sign block, written to the block by update().
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Block block, String[] lines) {
		super(block);
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		block.setLines(lines);
		return true;
	}
}
