/*
 * Groups everything one slot machine is configured with: its names, GUI template, currency, four
 * sounds, elements, combinations and rewards. The constructor only routes each argument through
 * its setter. No setter checks or copies its value, so each getter hands out the very object that
 * was passed in, and changes to a returned map or list change the machine itself.
 */
package su.quanezo.smg.manager.objects;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Sound;

import su.quanezo.smg.gui.Template;

public class SlotMachine {

	private String id;
	private String name;
	private String title;
	/**
	 * Roll reads getItemSlots()[0..2] as the middle slot of each of three reels and also uses the
	 * slots 9 above and 9 below them, so all of these must lie inside the inventory.
	 */
	private Template template;
	private SlotCurrency cur;
	/**
	 * Roll plays the spin sound once for every reel step.
	 */
	private Sound sound_spin;
	private Sound sound_stop;
	private Sound sound_lose;
	private Sound sound_win;
	/**
	 * Keyed by string. Roll draws new reel items through Utils.getMorePowerful with the whole
	 * machine and does not read this map directly.
	 */
	private HashMap<String, SlotElement> ele;
	private List<SlotCombo> combo;
	private HashMap<String, SlotReward> rewards;
	
	public SlotMachine(
			String id,
			String name,
			String title,
			Template template,
			SlotCurrency cur,
			Sound soundSpin,
			Sound soundStop,
			Sound soundLose,
			Sound soundWin,
			HashMap<String, SlotElement> ele,
			List<SlotCombo> combo,
			HashMap<String, SlotReward> rewards
			) {
		setId(id);
		setName(name);
		setTitle(title);
		setTemplate(template);
		setCurrency(cur);
		setSoundSpin(soundSpin);
		setSoundStop(soundStop);
		setSoundLose(soundLose);
		setSoundWin(soundWin);
		setElements(ele);
		setCombinations(combo);
		setRewards(rewards);
	}
	
	public String getId() { return this.id; }
	public void setId(String id) { this.id = id; }
	
	public String getName() { return this.name; }
	public void setName(String name) { this.name = name; }
	
	public String getTitle() { return this.title;}
	public void setTitle(String title) { this.title = title; }
	
	public Template getTemplate() { return this.template; }
	public void setTemplate(Template template) { this.template = template; }
	
	public SlotCurrency getCurrency() { return this.cur; }
	public void setCurrency(SlotCurrency cur) { this.cur = cur; }
	
	public Sound getSoundSpin() { return this.sound_spin; }
	public void setSoundSpin(Sound sound_spin) { this.sound_spin = sound_spin; }
	
	public Sound getSoundStop() { return this.sound_stop; }
	public void setSoundStop(Sound sound_stop) { this.sound_stop = sound_stop; }
	
	public Sound getSoundLose() { return this.sound_lose; }
	public void setSoundLose(Sound sound_lose) { this.sound_lose = sound_lose; }
	
	public Sound getSoundWin() { return this.sound_win; }
	public void setSoundWin(Sound sound_win) { this.sound_win = sound_win; }
	
	/**
	 * Returns the stored map itself, so a caller that edits it edits the machine's elements.
	 */
	public HashMap<String, SlotElement> getElements() { return this.ele; }
	public void setElements(HashMap<String, SlotElement> ele) { this.ele = ele; }
	
	public List<SlotCombo> getCombinations() { return this.combo; }
	public void setCombinations(List<SlotCombo> combo) { this.combo = combo; }
	
	public HashMap<String, SlotReward> getRewards() { return this.rewards; }
	public void setRewards(HashMap<String, SlotReward> rewards) { this.rewards = rewards; }
}
