/*
 * Static helpers for rounding, random numbers, sorting maps by value, splitting lists into
 * batches, finding nearby players, placing points on circles, setting skull textures and sending
 * paged chat lists. One shared Random backs every random helper. interactiveList uses split to
 * show ten entries per page, with a clickable give command on each entry for players.
 * getMorePowerful sorts a machine's elements by chance with sortByValue, then rolls with
 * getRandDouble to choose one.
 */
package su.quanezo.smg.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.ComponentBuilder.FormatRetention;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import su.quanezo.smg.manager.objects.SlotElement;
import su.quanezo.smg.manager.objects.SlotMachine;

public class Utils {
	
	/**
	 * Shared by randInt, getRandDouble, getRandDoubleNega and getMorePowerful.
	 */
	static private Random random = new Random();
	
	public static double round2(double Rval) {
		// The cast truncates toward zero, and one is added when the dropped fraction is at least
		// 0.5: 1.236 gives 123.6, so 123 becomes 124 and the result is 1.24. For negative input
		// the difference is never positive, so -1.236 gives -1.23.
		int value = (int) (Rval*100);
		double Rpow = Rval*100;
	    if (Rpow - value >= 0.5) {value++;}
	   return (double) value / 100; 
	  }
	
	public static ItemStack buildItem(String[] args) {
		Material material = Material.getMaterial(args[0]);
		if (material == null) {
			return null;
		}	
		int a = 0;
		if (args.length >= 2) {
			// A second argument is parsed as the item's data value and throws
			// NumberFormatException if it is not an integer. An unknown material name gives null
			// instead.
			a = Integer.parseInt(args[1]);
		}	
		return new ItemStack(material, 1, (short) a);
	}
	
	public static int randInt(int min, int max) {
	    // Both ends are inclusive: min 1 and max 6 gives nextInt(6), which is 0 to 5, plus 1, so 1
	    // to 6. Random.nextInt throws when max is less than min.
	    int randomNum = random.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	
	public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map){
	    List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
	    // Sorts in ascending order by value, and the sort is stable. The LinkedHashMap below keeps
	    // that order when the map is iterated.
	    Collections.sort( list, new Comparator<Map.Entry<K, V>>(){
	        public int compare( Map.Entry<K, V> o1, Map.Entry<K, V> o2 ){
	            return (o1.getValue()).compareTo( o2.getValue() );
	        }
	    } );
	    Map<K, V> result = new LinkedHashMap<K, V>();
	    for(Map.Entry<K, V> entry : list){
	        result.put(entry.getKey(), entry.getValue());
	    }
	    return result;
	}
	
	public static <T> List<List<T>> split(List<T> iterator, int batchSize) {
        List<List<T>> result = new ArrayList<>();
       // batchSize must be positive, or i never advances. With 25 items and a batchSize of 10, the
       // batches hold 10, 10 and 5 items. Each batch is a subList view backed by the source list.
       for (int i = 0; i < iterator.size(); i += batchSize) {
		
			List<T> list = iterator.subList(i, Math.min(i+batchSize, iterator.size()));
			result.add(list);
		}
        return result;
    }
	
	public static int processDecimal(int val, int relate, int other) {
		// With val 3, relate 5 and other 10, relate is larger, so the result is 7. Otherwise it
		// would be 13.
		if (relate > val) {
			return other - val;
		}
		return other + val;
	}
	
	public static double getRandDouble(double min, double max) {
	    // The result lies in the range from min up to, but not including, max.
	    double randomNum = min + (max - min) * random.nextDouble();
	    return randomNum;
	}

	public static double getRandDoubleNega(double min, double max) {
	    double randomNum = random.nextDouble() * (max-min) + min;
	    return randomNum;
	}
	
	
	public static ArrayList<Player> getNearbyEntities(double range, Location l) {
	    ArrayList<Player> entities = new ArrayList<>();

	    for (Player e : Bukkit.getOnlinePlayers()) {
	            // The world check comes first because Location.distance throws for locations in
	            // different worlds. Only players closer than range, not equal to it, are added.
	            if (l.getWorld().equals(e.getLocation().getWorld())) if (l.distance(e.getLocation()) < range) entities.add(e);
	    	}
		    return entities;
	}
	
	
	public static boolean check(Location loc) {
		// True when at least one online player is within 50 blocks of loc.
		return !(getNearbyEntities(50D, loc).isEmpty());
	}
	

	public static Location getPointOnCircle(Location center, boolean clone, double angle, double radius, double y) {
		// Location.add changes the object it is called on, so with clone false the caller's center
		// is moved.
		if (clone) center = center.clone();
	    // The angle is in radians and the circle lies in the x-z plane, with y added as a plain
	    // offset. An angle of 0 with radius 2 adds 2 to x.
	    double x = Math.cos(angle) * radius;
	    double z = Math.sin(angle) * radius;

	    Location tmp = center.add(x, y, z);

	    return tmp;
	}
	
	public static Location getPointOnCircle(Location center, double angle, double radius, double y) {
		return getPointOnCircle(center, true, angle, radius, y);
	}
	
	public static Location getCenter(Location player) {
		return new Location(player.getWorld(), getRelativeCoord(player.getBlockX()), getRelativeCoord(player.getBlockY()), getRelativeCoord(player.getBlockZ()));
	}

	private static double getRelativeCoord(int i) {
		double d = i;
		// Moves the coordinate half a block away from zero: 4 becomes 4.5 and -3 becomes -3.5.
		d = (d < 0 ? d - 0.5D : d + 0.5D);
		return d;
	}
	
	public static double getClose(double value, List<Double> list) {
		// An empty list returns -1.
		if (list.isEmpty()) return -1;
	    double dist = Math.abs(list.get(0) - value);
	    int idx = 0;
	    for (int c = 1; c < list.size(); c++) {
	        double cdist = Math.abs(list.get(c) - value);
	        // The strict comparison keeps the first of two equally close values. For value 5 and
	        // the list [2, 7, 3], both 7 and 3 are 2 away, so 7 is returned.
	        if (cdist < dist) {
	            idx = c;
	            dist = cdist;
	        }
	    }

	    return list.get(idx);
	}
	
	public static BaseComponent[] myHoverText(String text) {
		ComponentBuilder componentBuilder = new ComponentBuilder("");
		componentBuilder.append(text);
		return componentBuilder.create(); 
	}
	
	// Injects the texture value into the skull's profile field via reflection
	public static ItemStack getHashed(ItemStack item, String value) {
		// Items other than skulls are returned unchanged. Skulls are changed in place and
		// returned.
		if (item.getType() == Material.SKULL_ITEM) {
			SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
			final GameProfile profile = new GameProfile(UUID.randomUUID(), null);
			profile.getProperties().put("textures", new Property("textures", value));
			Field profileField = null;
			try {
				profileField = skullMeta.getClass().getDeclaredField("profile");
				profileField.setAccessible(true);
				profileField.set(skullMeta, profile);
			} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
				// When reflection fails, the trace is printed and the meta is still written back.
				e.printStackTrace();
			}
			item.setItemMeta(skullMeta);
		}
		return item;
	}
	
	public static int transSec(long millis) {
		// Integer division truncates, so a time 2500 ms ahead gives 2. Times in the past give
		// negative values.
		return (int) ((millis - System.currentTimeMillis()) / 1000L);
	}
	
	public static void interactiveList(CommandSender sender, int page, List<String> list) {
		// A page past the end is clamped to the last page. An empty list has 0 pages, which prints
		// Page 0 of 0 with no entries. For a non-empty list, page must be at least 1, or get(pages
		// - 1) throws.
		if (page > split(new ArrayList<>(list), 10).size()) {
			page = split(new ArrayList<>(list), 10).size();
		}
		final int pages = page;
		List<String> listNew;
		if (split(new ArrayList<>(list), 10).size() < 1) {
			listNew = new ArrayList<>();
		}
		else {
			listNew = split(new ArrayList<>(list), 10).get(pages - 1);
		}
		
		sender.sendMessage("§6§m--------§e Food List §6§m---------");
		// Numbering continues across pages, so page 3 starts at 21.
		int i = 10 * (pages - 1) + 1;		
		for(String s : listNew) {

			BaseComponent[] both = null;
			ComponentBuilder componentBuilder = new ComponentBuilder("");
			componentBuilder.append("§c" + i + ". §7", FormatRetention.NONE);
		    componentBuilder.append(s);
		    componentBuilder.append("   ", FormatRetention.NONE);
		    componentBuilder.append("§a[Get Item]");
		    // The hover and click events attach to the current part, which is "[Get Item]". The
		    // next append with FormatRetention.NONE keeps them off the trailing spaces.
		    componentBuilder.event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, myHoverText("§fGive the item into your inventory")));
		    componentBuilder.event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/smg give " + sender.getName() + " " + s + " 1"));
		    componentBuilder.append("  ", FormatRetention.NONE);		   		   		    
		    both = componentBuilder.create();
		    if (sender instanceof Player) {
		   	   ((Player) sender).spigot().sendMessage(both); 		
		    }
		    else {
		    	// Console senders cannot click, so they get a plain line without the button.
		    	sender.sendMessage("§c" + i + ". §7" + s);
		    }
		    i++;
		}
		sender.sendMessage("");
		// The next-page hint is shown only when a later page exists.
		if (page < split(new ArrayList<>(list), 10).size()) {
			sender.sendMessage("§eType §6/smg list " + (pages + 1) + " §eto next page.");
		}
		sender.sendMessage("§6§m------ §e Page §7" + pages + "§e of §7" + split(new ArrayList<>(list), 10).size() + " §6§m------"); 
	}
	
	// Rolls until an element's chance covers the roll, then picks randomly among elements with that same chance
	public static SlotElement getMorePowerful(SlotMachine sm) {
		Map<SlotElement, Double> map = new HashMap<>();
		for(SlotElement s : sm.getElements().values()) {
			map.put(s, s.getChance());
		}
		map = sortByValue(map);
		
		SlotElement element = null;
	    List<SlotElement> list = new ArrayList<>();
	   
		while (element == null) {	
			
			// The elements run from lowest to highest chance, so the roll picks the lowest chance
			// that still covers it. With chances 10, 10 and 50, a roll of 30 picks the 50 element.
			// A roll of 80 matches none and rolls again, so at least one element needs a positive
			// chance for the loop to end.
			double rand = getRandDouble(0D, 100D);
			for (SlotElement s : map.keySet()) {
		        if (rand <= s.getChance()) {
		            element = s;
		            break;
		        }
		    }
		}
		
		for (SlotElement s : map.keySet()) {
			// Elements with equal chance sit in HashMap order, so the roll always hits the first
			// of them. Collecting all equal ones lets each of them win.
			if (element.getChance() == s.getChance()) {
				list.add(s);
			}
		}
		
		return new SlotElement(list.get(random.nextInt(list.size())));
	}
	
}
