// Stand-in for the 1.12 server: a sign block with four lines.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public final class CraftBlock implements Block {

	private String[] lines = { "", "", "", "" };

	public void setLines(String[] lines) { this.lines = lines.clone(); }

	/**
	 * A snapshot of the sign's lines, as the real server gives a sign's state.
	 */
	@Override
	public BlockState getState() {
		final String[] snapshot = lines.clone();
		return (Sign) index -> snapshot[index];
	}

	@Override
	public String toString() { return String.join(" | ", lines); }
}
