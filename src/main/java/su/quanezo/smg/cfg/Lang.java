/*
 * Message keys with built-in default texts; each maps to a dotted config path by replacing
 * underscores with dots, so Machine_NotExists becomes Machine.NotExists. setup() stores the
 * messages file statically and fills every missing path with its default, then saves. After that,
 * toMsg, getList and getCustom read the file rather than the defaults and translate & colour
 * codes. setup must run before any lookup, since the static config is null until then.
 */
package su.quanezo.smg.cfg;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public enum Lang {

	Prefix("&dSlotMachine &8›› &7"),
	Help("&8&m-----------&8&l[ &dSlot Machine GUI &8&l]&8&m-----------\n" +
			"&5> &d/smg help &7- Help page\n" +
			"&5> &d/smg open <slotmachine> &7- Opens a specified slot machine.\n" +
			"&5> &d/smg setcurrencyitem <slotmachine> &7- Set the currency item.\n" +
			"&5> &d/smg reload &7- Reload the plugin.\n" +
			"&5> &d/smg info &7- About the plugin."),
	
	Spin_NoMoney("&cYou can not afford this! You need:&7 %amount% %cur%"),
	
	Machine_NotExists("&cSlot Machine &7%s &cdoes not exists!"),
	Machine_ItemSet("&aItem currency set. It will only work with ITEM currency type."),
	Machine_AlreadySpin("&cYou're already spinning!"),
	
	Signs_Header("&8[&bSlotMachine&8]"),
	Signs_Color("&3&l&n"),
	
	Other_NoItem("&cYou must hold an item!"),
	Other_NoPerm("&cYou don't have permissions to do that."),
	Other_NoPlayer("&cPlayer not found."),
	
	Admin_Reload("&aReloaded!"),
	;
	
	private String msg;
	private static MyConfig config;
	
	Lang(String msg) {
		this.msg = msg;
	}
	
	public String getPath() {
		return this.name().replace("_", ".");
	}
	
	public String getMsg() {
		return this.msg;
	}
	
	public String toMsg() {
		// For single-line messages; Help is stored as a list, so callers read it through getList.
		return ChatColor.translateAlternateColorCodes('&', config.getConfig().getString(this.getPath()));
	}
	
	public List<String> getList() {
		List<String> list = new ArrayList<String>();
		// An absent path yields an empty list, so nothing is sent.
		for (String c : config.getConfig().getStringList(this.getPath())) {
			list.add(ChatColor.translateAlternateColorCodes('&', c));
		}
		return list;
	}
	
	public static String getCustom(String string) {
	    return ChatColor.translateAlternateColorCodes('&', config.getConfig().getString(string));  
	}
	
	public static void setup(MyConfig config) {
		Lang.config = config;
		Lang.load();
	}
	
	// Writes default messages for missing keys; multi-line defaults are stored as lists.
	private static void load() {
		for (Lang lang : Lang.values()) {
			// Only absent paths are filled, so edited messages survive a reload.
			if (config.getConfig().getString(lang.getPath()) == null) {
				// A default containing newlines, such as Help, is split into one list entry per
				// line.
				if (lang.getMsg().contains("\n")) {
					List<String> list = new ArrayList<String>();
					for (String s : lang.getMsg().split("\n")) {
						list.add(s);
					}
					config.getConfig().set(lang.getPath(), list);
					
				} else {
					config.getConfig().set(lang.getPath(), lang.getMsg());
				}
			}
		}
		config.save();
	}
}
