package su.quanezo.smg.manager.objects;

/**
 * One winning line: three element ids (or ANY) and the id of the reward it pays.
 */
public class SlotCombo {

	private String id;
	/**
	 * One entry per reel; ANY stands for any element.
	 */
	private String[] items;
	/**
	 * A reward id, not the reward itself.
	 */
	private String reward;
	
	public SlotCombo(String id, String[] items, String reward) {
		this.id = id;
		this.items = items;
		this.reward = reward;
	}
	
	public String[] getItems() { return this.items; }
	
	public String getReward() { return this.reward; }
}
