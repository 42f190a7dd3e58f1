// Stand-in for the Bukkit 1.12 API: a player right-clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event implements Cancellable {

	private final Player player;
	private final Block clickedBlock;
	private boolean cancelled;

	/**
	 * Holds no action, item or block face, which the real constructor also takes.
	 */
	public PlayerInteractEvent(Player who, Block clickedBlock) {
		this.player = who;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() { return player; }

	public Block getClickedBlock() { return clickedBlock; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
