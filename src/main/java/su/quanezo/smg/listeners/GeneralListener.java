/*
 * Handles clicks and closes in slot machine windows. onClick finds the machine whose title equals
 * the clicked inventory's title and cancels the click. It then reads the template id stored under
 * the "TMP777" NBT key on the clicked item, and only a SPIN template item acts on it. A spin first
 * checks that the player is not already rolling and has enough currency, then starts a roll, and
 * charges only if the roll really began. onClose drops the player's cached machine window unless a
 * roll is running.
 */
package su.quanezo.smg.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.cfg.Lang;
import su.quanezo.smg.gui.TemplateItem;
import su.quanezo.smg.manager.objects.SlotMachine;
import su.quanezo.smg.nbt.NBTItem;

public class GeneralListener implements Listener {

	private SlotMachineGUI plugin;

	public GeneralListener(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}

	@EventHandler()
	public void onClick(InventoryClickEvent e) {
		ItemStack item = e.getCurrentItem();
		if (item == null || item.getType() == Material.AIR) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		String inv_name = e.getInventory().getTitle();
		SlotMachine sm = null;
		// The first machine with a matching title is used, in whatever order the manager's map
		// yields them.
		for (SlotMachine m : plugin.getMM().getMachines()) {
			if (m.getTitle().equals(inv_name)) {
				sm = m;
				break;
			}
		}
		if (sm == null) {
			return;
		}
		// The click is cancelled before the template check, so no item in a machine window can be
		// moved, whether it is a template item or not.
		e.setCancelled(true);
		NBTItem nbti = new NBTItem(item);
		if (!nbti.hasKey("TMP777")) // template item
		{
			return;
		}
		String id = nbti.getString("TMP777");
		TemplateItem ti = sm.getTemplate().getContent().get(id);
		TemplateItem.ItemType type = ti.getType();
		if (type == TemplateItem.ItemType.SPIN) {
			if (plugin.getMM().isInRoll(p)) {
				p.sendMessage(Lang.Prefix.toMsg() + Lang.Machine_AlreadySpin.toMsg());
				return;
			}
			if (plugin.getMM().checkCurrency(p, sm)) {
				// Charged only once the roll has started, e.g. not when a reload dropped the window.
				plugin.getMM().startRoll(p, sm);
				if (plugin.getMM().isInRoll(p)) plugin.getMM().takeCurrency(p, sm);
			} else {
				p.closeInventory();
				p.sendMessage(
						Lang.Prefix.toMsg() + Lang.Spin_NoMoney.toMsg().replace("%cur%", sm.getCurrency().getName())
								.replace("%amount%", String.valueOf(sm.getCurrency().getAmount())));
			}
		}
	}

	@EventHandler()
	public void onClose(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();
		// While a roll runs, the cached inventory is kept after the window closes; otherwise it is
		// removed.
		if (!plugin.getMM().isInRoll(p)) {
			plugin.getMM().closeMachine(p);
		}
	}

}
