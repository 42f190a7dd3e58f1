// Stand-in for the 1.12 server: loads the plugins, runs commands, events and ticks, and prints what it sends.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.Vault;

public final class CraftServer implements Server {

	private final File folder;
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final SimpleServicesManager servicesManager = new SimpleServicesManager();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Set<String> defaultPermissions = new HashSet<String>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final World world = new World() {};
	private final List<String> output = new ArrayList<String>();
	private CraftBlock lastSign;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) { log(message); }

		@Override
		public boolean hasPermission(String name) { return true; }

		@Override
		public String getName() { return "CONSOLE"; }
	};

	/**
	 * Loads and enables the stand-in Vault and Coins when hooks is true, then the plugin that
	 * plugin.yml on the classpath names, with its data folder under folder/plugins/.
	 */
	public CraftServer(File folder, boolean hooks) throws ReflectiveOperationException {
		this.folder = folder;
		Bukkit.setServer(this);
		if (hooks) {
			enable(new Vault(), new PluginDescriptionFile("Vault", "1.6", Vault.class.getName()));
			JavaPlugin coins = new JavaPlugin() {};
			enable(coins, new PluginDescriptionFile("Coins", "1.0", coins.getClass().getName()));
		}
		PluginDescriptionFile description = new PluginDescriptionFile(CraftServer.class.getResourceAsStream("/plugin.yml"));
		enable(Class.forName(description.getMain()).asSubclass(JavaPlugin.class).newInstance(), description);
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		for (Map.Entry<String, Map<String, Object>> c : description.getCommands().entrySet()) {
			// Keeps only the name and aliases; the real server also checks the command's
			// permission from plugin.yml before running the executor and prints its usage when the
			// executor returns false.
			PluginCommand command = new PluginCommand();
			commands.put(c.getKey(), command);
			Object aliases = c.getValue() == null ? null : c.getValue().get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : Arrays.asList(aliases)) {
				if (alias != null) commands.put(alias.toString(), command);
			}
		}
		for (Map.Entry<String, Map<String, Object>> p : description.getPermissions().entrySet()) {
			// Only a default of true counts, so a default of not op, which the real server grants
			// to players who are not op, reaches only ops here.
			if (p.getValue() != null && Boolean.TRUE.equals(p.getValue().get("default"))) defaultPermissions.add(p.getKey());
		}
		pluginManager.addPlugin(plugin);
		log("[server] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
	}

	/**
	 * Disables the plugins, the last loaded first.
	 */
	public void stop() {
		Plugin[] plugins = pluginManager.getPlugins();
		for (int i = plugins.length - 1; i >= 0; i--) {
			log("[server] Disabling " + plugins[i].getName());
			// Only calls onDisable; the real server also cancels the plugin's tasks and
			// unregisters its listeners and services when disabling it.
			plugins[i].onDisable();
		}
	}

	public void log(String line) {
		System.out.println(line);
		output.add(line);
	}

	/**
	 * Every line printed so far.
	 */
	public List<String> getOutput() { return output; }

	public boolean isDefaultPermission(String permission) { return defaultPermissions.contains(permission); }

	public World getWorld() { return world; }

	public CraftPlayer join(String name, boolean op) {
		CraftPlayer player = new CraftPlayer(this, name, op);
		players.put(name, player);
		log("[server] " + name + " joined" + (op ? " as op" : ""));
		return player;
	}

	public CraftPlayer getPlayer(String name) {
		if (!players.containsKey(name)) throw new IllegalArgumentException("no player " + name);
		return players.get(name);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) scheduler.tick();
	}

	public void click(CraftPlayer player, int slot) {
		if (player.getOpenInventory() == null) throw new IllegalStateException(player.getName() + " has no window open");
		pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), slot));
	}

	/**
	 * Places a sign with those first two lines; the block keeps the lines of the event unless it
	 * is cancelled.
	 */
	public CraftBlock placeSign(CraftPlayer player, String line1, String line2) {
		SignChangeEvent event = new SignChangeEvent(player, new String[] { line1, line2, "", "" });
		pluginManager.callEvent(event);
		lastSign = new CraftBlock();
		if (!event.isCancelled()) lastSign.setLines(event.getLines());
		log("[server] sign: " + lastSign);
		return lastSign;
	}

	public void useSign(CraftPlayer player) {
		if (lastSign == null) throw new IllegalStateException("no sign placed");
		pluginManager.callEvent(new PlayerInteractEvent(player, lastSign));
	}

	@Override
	public SimplePluginManager getPluginManager() { return pluginManager; }

	@Override
	public SimpleServicesManager getServicesManager() { return servicesManager; }

	@Override
	public CraftScheduler getScheduler() { return scheduler; }

	@Override
	public ConsoleCommandSender getConsoleSender() { return console; }

	/**
	 * Runs a plugin command by its name or alias; any other line is printed as run.
	 */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().split(" +");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			if (sender == console) log("[server] ran: " + commandLine);
			else sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	@Override
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	@Override
	public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

	/**
	 * Ignores owner and accepts any size; the real server keeps owner as the inventory's holder
	 * and rejects a size that is not a multiple of 9.
	 */
	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) { return new CraftInventory(title, size); }
}
