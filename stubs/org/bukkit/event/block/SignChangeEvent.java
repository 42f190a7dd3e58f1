// Stand-in for the Bukkit 1.12 API: a player writes the lines of a sign.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event implements Cancellable {

	private final Player player;
	private final String[] lines;
	private boolean cancelled;

	/**
	 * Unlike the real event, this one takes and holds no sign block.
	 */
	public SignChangeEvent(Player thePlayer, String[] theLines) {
		this.player = thePlayer;
		this.lines = theLines;
	}

	public Player getPlayer() { return player; }

	public String[] getLines() { return lines; }

	public String getLine(int index) { return lines[index]; }

	public void setLine(int index, String line) { lines[index] = line; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
