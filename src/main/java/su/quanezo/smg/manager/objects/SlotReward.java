package su.quanezo.smg.manager.objects;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

/**
 * A reward: the commands run as the console, with %p for the player's name.
 */
public class SlotReward {

	private String id;
	private ItemStack item;
	private ArrayList<String> cmds;
	
	public SlotReward(String id, ItemStack item, ArrayList<String> cmds) {
		this.id = id;
		this.item = item;
		this.cmds = cmds;
	}
	
	public String getId() { return this.id; }
	
	/**
	 * The stored list itself is returned, so callers can change the reward's commands.
	 */
	public ArrayList<String> getCmds() { return this.cmds; }
}
