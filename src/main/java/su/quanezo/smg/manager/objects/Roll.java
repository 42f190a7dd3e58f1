/*
 * Animates a three-reel slot spin in an open inventory, one step per scheduler run. run counts the
 * runs in i and decides on which runs rollDown shifts each reel down a row. At the end, finish
 * reads the middle row, has the machine manager check the combination and ends the roll, while
 * forceStop ends it without any check.
 */
package su.quanezo.smg.manager.objects;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.utils.Utils;

public class Roll extends BukkitRunnable {

	private SlotMachineGUI plugin;
	private Player p;
	private Inventory inv;
	/**
	 * Counts calls to run, starting at 0. Steps fall on every run for i = 1..30, then on every
	 * 3rd, 5th and 7th run, which gives 30 + 6 + 2 + 2 = 40 steps before the reels stop after 75.
	 */
	private int i;
	private SlotMachine sm;
	/**
	 * Scratch holder for the element just drawn for the reel being shifted.
	 */
	private SlotElement cr;
	
	public Roll(SlotMachineGUI plugin, Player p, Inventory inv, SlotMachine sm) {
		this.plugin = plugin;
		this.i = 0;
		this.p = p;
		this.inv = inv;
		this.sm = sm;
	}
	
	@Override
	public void run() {
		i++;
		
		// After the last spin, wait a few ticks before finishing the roll
		if (i > 75) {
			// Runs 76 to 89 do nothing, and run 90 ends the roll; the cancel inside finish stops
			// any further runs.
			if (i == 90) {
				finish();
				if (plugin.getCM().getCFG().close) p.closeInventory(); 
			}
			return;
		}
		// The reels slow down by skipping more ticks as the roll goes on
		if (i > 60) {
			// For example, between 61 and 75 only i = 63 and i = 70 pass this check.
			if (i % 7 != 0) return;
		}
		else if (i > 50) {
			if (i % 5 != 0) return;
		}
		else if (i > 30) {
			if (i % 3 != 0) return;
		}
		rollDown();
	}

	private void rollDown() {
		
		if (inv == null) return;
		// Reopens the inventory for the player when nobody is viewing it, so the steps stay
		// visible.
		if (inv.getViewers() == null || inv.getViewers().isEmpty()) p.openInventory(inv);
		p.playSound(p.getLocation(), sm.getSoundSpin(), 1F, 1F);
		plugin.getMM().updateMachine(inv, sm);
		
		cr = Utils.getMorePowerful(sm);
		// Each reel shifts from the bottom up. The bottom slot (slot + 9) takes the middle item
		// before the middle is overwritten by the top (slot - 9), and only then does the top get a
		// new element, so no item is lost.
		inv.setItem(sm.getTemplate().getItemSlots()[0] + 9, inv.getItem(sm.getTemplate().getItemSlots()[0]));
		inv.setItem(sm.getTemplate().getItemSlots()[0], inv.getItem(sm.getTemplate().getItemSlots()[0] - 9));
		inv.setItem(sm.getTemplate().getItemSlots()[0] - 9, cr.getItem());
		
		cr = Utils.getMorePowerful(sm);
		inv.setItem(sm.getTemplate().getItemSlots()[1] + 9, inv.getItem(sm.getTemplate().getItemSlots()[1]));
		inv.setItem(sm.getTemplate().getItemSlots()[1], inv.getItem(sm.getTemplate().getItemSlots()[1] - 9));
		inv.setItem(sm.getTemplate().getItemSlots()[1] - 9, cr.getItem());
		
		cr = Utils.getMorePowerful(sm);
		inv.setItem(sm.getTemplate().getItemSlots()[2] + 9, inv.getItem(sm.getTemplate().getItemSlots()[2]));
		inv.setItem(sm.getTemplate().getItemSlots()[2], inv.getItem(sm.getTemplate().getItemSlots()[2] - 9));
		inv.setItem(sm.getTemplate().getItemSlots()[2] - 9, cr.getItem());
	}
	
	public void finish() {
		cancel();
		ItemStack[] stacks = new ItemStack[3];
		// After the last shift, the template's middle slots hold the result.
		stacks[0] = inv.getItem(sm.getTemplate().getItemSlots()[0]);
		stacks[1] = inv.getItem(sm.getTemplate().getItemSlots()[1]);
		stacks[2] = inv.getItem(sm.getTemplate().getItemSlots()[2]);
		
		plugin.getMM().checkCombo(p, stacks, sm);
		plugin.getMM().endRoll(p);
	}
	
	public void forceStop() {
		// Unlike finish, this does not check any combination.
		cancel();
		plugin.getMM().endRoll(p);
	}
}
