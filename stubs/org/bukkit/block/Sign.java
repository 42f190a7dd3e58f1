// Stand-in for the Bukkit 1.12 API: the state of a sign block.
package org.bukkit.block;

public interface Sign extends BlockState {

	String getLine(int index);
}
