/*
 * Loads slot machines from the main config into a map keyed by lowercase id, and builds each
 * machine's window from its template. It also tracks two kinds of per-player state: a cache of the
 * window each player opened, keyed by name, and running Roll tasks, keyed by Player. setup must
 * run first because it creates these maps. openMachine must come before startRoll, which reads the
 * cached window. Once a roll has finished, checkCombo matches the three result items against the
 * machine's combinations and runs the reward commands.
 */
package su.quanezo.smg.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import su.quanezo.smg.SlotMachineGUI;
import su.quanezo.smg.gui.Template;
import su.quanezo.smg.gui.TemplateItem;
import su.quanezo.smg.manager.objects.Roll;
import su.quanezo.smg.manager.objects.SlotCombo;
import su.quanezo.smg.manager.objects.SlotCurrency;
import su.quanezo.smg.manager.objects.SlotElement;
import su.quanezo.smg.manager.objects.SlotMachine;
import su.quanezo.smg.manager.objects.SlotReward;
import su.quanezo.smg.nbt.NBTItem;
import su.quanezo.smg.utils.logs.LogType;
import su.quanezo.smg.utils.logs.LogUtil;

public class MachineManager {

	private SlotMachineGUI plugin;
	/**
	 * Keyed by lowercased id, so getMachineById and isExists ignore case.
	 */
	private HashMap<String, SlotMachine> sms;
	/**
	 * Presence here is what isInRoll tests. startRoll adds an entry and only endRoll removes it.
	 */
	private HashMap<Player, Roll> roll;
	/**
	 * Filled by openMachine, read by startRoll and cleared by closeMachine.
	 */
	private HashMap<String, Inventory> cache;

	public MachineManager(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}

	/**
	 * Creates all three maps anew, which discards any cached windows and roll entries.
	 */
	public void setup() {
		sms = new HashMap<String, SlotMachine>();
		roll = new HashMap<Player, Roll>();
		cache = new HashMap<String, Inventory>();
		FileConfiguration cfg = plugin.getCM().configMain.getConfig();
		for (String id : cfg.getConfigurationSection("SlotMachines").getKeys(false)) {
			// section
			String path = "SlotMachines." + id + ".";
			// name
			String name = ChatColor.translateAlternateColorCodes('&', cfg.getString(path + "Name"));
			// title
			String title = ChatColor.translateAlternateColorCodes('&', cfg.getString(path + "Title"));
			// template
			Template tmp = plugin.getTM().getTemplateById(cfg.getString(path + "Template"));
			// A machine whose template is unknown or has no item slots is skipped with a console
			// message, and the other machines still load.
			if (tmp == null || tmp.getItemSlots() == null) {
				plugin.getServer().getConsoleSender().sendMessage(
						"§7[§c!§7] §cInvalid template §f" + cfg.getString(path + "Template") + " §cfor slot machine §f"
								+ id);
				continue;
			}
			tmp = new Template(tmp);
			// currency
			String cur_name = ChatColor.translateAlternateColorCodes('&', cfg.getString(path + "Currency.Name"));
			// The type name is upper-cased first, so the config may write it in any case. The same
			// applies to the sounds below.
			SlotCurrency.CurrencyType cur_type = SlotCurrency.CurrencyType
					.valueOf(cfg.getString(path + "Currency.Type").toUpperCase());
			double cur_cost = cfg.getDouble(path + "Currency.Amount");
			ItemStack cur_item = cfg.getItemStack(path + "Currency.Item");
			SlotCurrency currency = new SlotCurrency(cur_name, cur_type, cur_cost, cur_item);
			// sounds
			Sound s_spin = Sound.valueOf(cfg.getString(path + "Sounds.Spin").toUpperCase());
			Sound s_stop = Sound.valueOf(cfg.getString(path + "Sounds.Stop").toUpperCase());
			Sound s_lose = Sound.valueOf(cfg.getString(path + "Sounds.Lose").toUpperCase());
			Sound s_win = Sound.valueOf(cfg.getString(path + "Sounds.Win").toUpperCase());
			// elements
			HashMap<String, SlotElement> elements = new HashMap<String, SlotElement>();
			for (String eid : cfg.getConfigurationSection(path + "Elements").getKeys(false)) {
				String ep = path + "Elements." + eid + ".";
				String item = cfg.getString(ep + "Material");
				String name2 = ChatColor.translateAlternateColorCodes('&', cfg.getString(ep + "Name"));
				String hash = cfg.getString(ep + "SkullHash");
				boolean end = cfg.getBoolean(ep + "Enchanted");
				double chance = cfg.getDouble(ep + "Chance");
				SlotElement el = new SlotElement(eid, item, name2, hash, end, chance);
				elements.put(el.getId(), el);
			}
			// combinations, format "a:b:c-reward"
			List<SlotCombo> combos = new ArrayList<SlotCombo>();
			for (String cstring : cfg.getStringList(path + "Combinations")) {
				String cid = "none";
				// For example, "cherry:cherry:any-big" splits into "cherry:cherry:any" and "big".
				// This gives the items cherry, cherry and any, with reward id "big". Every combo
				// gets the id "none".
				String[] parts = cstring.split("-");
				String[] items = new String[3];
				items[0] = parts[0].split(":")[0];
				items[1] = parts[0].split(":")[1];
				items[2] = parts[0].split(":")[2];
				String reward = parts[1];
				SlotCombo combo = new SlotCombo(cid, items, reward);
				combos.add(combo);
			}
			// rewards
			HashMap<String, SlotReward> rewards = new HashMap<String, SlotReward>();
			for (String rid : cfg.getConfigurationSection(path + "Rewards").getKeys(false)) {
				String rp = path + "Rewards." + rid + ".";
				ItemStack item = cfg.getItemStack(rp + "item");
				ArrayList<String> cmds = new ArrayList<String>(cfg.getStringList(rp + "cmds"));
				SlotReward rew = new SlotReward(rid, item, cmds);
				rewards.put(rew.getId(), rew);
			}
			// final
			SlotMachine sm = new SlotMachine(id, name, title, tmp, currency, s_spin, s_stop, s_lose, s_win, elements,
					combos, rewards);
			// The stored key is lowercased, which is what makes later lookups case-insensitive.
			sms.put(sm.getId().toLowerCase(), sm);
		}
	}

	public Collection<SlotMachine> getMachines() {
		return sms.values();
	}

	public SlotMachine getMachineById(String id) {
		return sms.get(id.toLowerCase());
	}

	public boolean isExists(String id) {
		return sms.containsKey(id.toLowerCase());
	}

	public Inventory createMachine(SlotMachine sm) {
		Template tmp = sm.getTemplate();
		if (tmp == null) {
			tmp = plugin.getTM().getDefaultTemplate();
		}
		// Each template item is built once, and that same stack is placed in every slot it lists.
		Inventory inv = Bukkit.createInventory(null, sm.getTemplate().getSize(), sm.getTitle());
		for (TemplateItem ti : tmp.getContent().values()) {
			ItemStack item = ti.build();
			for (int slot : ti.getSlots()) {
				inv.setItem(slot, item);
			}
		}
		return inv;
	}

	public void updateMachine(Inventory inv, SlotMachine sm) {
		Template tmp = sm.getTemplate();
		if (tmp == null) {
			tmp = plugin.getTM().getDefaultTemplate();
		}
		for (TemplateItem ti : tmp.getContent().values()) {
			ItemStack item = ti.build();
			if (ti.getType() == TemplateItem.ItemType.RAINBOW) {
				// RAINBOW items get a random durability from 0 up to value minus one on each
				// update. For example, a value of 16 gives 0 to 15. The value is cast to int and
				// must be positive for nextInt.
				item.setDurability((short) (new Random()).nextInt((int) ti.getValue()));
			}
			for (int slot : ti.getSlots()) {
				inv.setItem(slot, item);
			}
		}
	}

	public void openMachine(Player p, String id) {
		Inventory inv = createMachine(getMachineById(id.toLowerCase()));
		// This replaces any earlier cached window for the same player name.
		cache.put(p.getName(), inv);
		p.openInventory(inv);
	}

	public void closeMachine(Player p) {
		cache.remove(p.getName());
	}

	public boolean checkCurrency(Player p, SlotMachine sm) {
		double need = sm.getCurrency().getAmount();
		double user = plugin.getHM().getEco().getBalance(p, sm.getCurrency().getType(), sm.getCurrency().getItem());
		// A balance equal to the cost passes; for example, a cost of 100 and a balance of 100
		// returns true.
		if (user >= need) {
			return true;
		}
		return false;
	}

	public void takeCurrency(Player p, SlotMachine sm) {
		// This does not recheck the balance; GeneralListener calls checkCurrency first.
		plugin.getHM().getEco().take(p, sm.getCurrency().getAmount(), sm.getCurrency().getType(),
				sm.getCurrency().getItem());
	}

	public boolean isInRoll(Player p) {
		return roll.containsKey(p);
	}

	public void startRoll(Player p, SlotMachine sm) {
		// Each guard returns without adding a roll entry, which is why callers test isInRoll
		// afterwards before charging.
		if (isInRoll(p)) {
			return;
		}
		if (!cache.containsKey(p.getName())) {
			LogUtil.send("Can't get a slot machine for " + p.getName(), LogType.WARN);
			return;
		}
		Inventory inv = cache.get(p.getName());
		if (inv == null) {
			LogUtil.send("Slot machine was null for " + p.getName(), LogType.WARN);
			return;
		}
		Roll r = new Roll(plugin, p, inv, sm);
		// The first run comes after 5 ticks, then the task repeats every 2 ticks.
		r.runTaskTimer(plugin, 5, 2);
		roll.put(p, r);
	}

	public void endRoll(Player p) {
		roll.remove(p);
	}

	public void checkCombo(Player p, ItemStack[] items, SlotMachine sm) {
		// checking
		String compare_first = new NBTItem(items[0]).getString("SMG777").toLowerCase();
		String compare_second = new NBTItem(items[1]).getString("SMG777").toLowerCase();
		String compare_third = new NBTItem(items[2]).getString("SMG777").toLowerCase();
		// Combinations are tested in list order, and "ANY" matches any element in its position.
		// For example, any:cherry:cherry matches bell, cherry, cherry. The first combo with a
		// reward that exists ends the check.
		for (SlotCombo combo : sm.getCombinations()) {
			String[] data = combo.getItems();
			if ((data[0].equalsIgnoreCase("ANY") || data[0].equalsIgnoreCase(compare_first))
					&& (data[1].equalsIgnoreCase("ANY") || data[1].equalsIgnoreCase(compare_second))
					&& (data[2].equalsIgnoreCase("ANY") || data[2].equalsIgnoreCase(compare_third))) {
				// here player win something
				final String rew_id = combo.getReward();
				// The win sound plays before the reward lookup. So a combo whose reward id is
				// missing still plays it, and scanning then goes on, possibly ending with the lose
				// sound as well.
				p.playSound(p.getLocation(), sm.getSoundWin(), 1.0F, 1.0F);
				if (sm.getRewards().get(rew_id) == null) {
					continue;
				}
				for (String command : sm.getRewards().get(rew_id).getCmds()) {
					// Commands run as the console, with "%p" replaced by the player's name.
					plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(),
							command.replace("%p", p.getName()));
				}
				return;
			}
		}
		p.playSound(p.getLocation(), sm.getSoundLose(), 1.0F, 1.0F);
	}

	public void stopAll() {
		// This loops over a copy of the rolls, so it does not depend on whether forceStop changes
		// the map.
		for (Roll r : new ArrayList<Roll>(roll.values())) {
			r.forceStop();
		}
	}

}
