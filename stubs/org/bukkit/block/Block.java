// Stand-in for the Bukkit 1.12 API: a block in the world.
package org.bukkit.block;

public interface Block {

	BlockState getState();
}
