/*
 * Bukkit plugin entry point that, on enable, runs a remote access check, registers the
 * slotmachinegui command executor and prints a console banner. It then builds the config, hook,
 * template and machine managers in a fixed order and registers the event listeners. The managers
 * live in fields that other classes reach through the getters, and through the static instance.
 * rel() reruns the same setup calls on the existing managers after stopping hooks and machines.
 */
package su.quanezo.smg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import su.quanezo.smg.cfg.ConfigManager;
import su.quanezo.smg.cmds.MainCommand;
import su.quanezo.smg.gui.TemplateManager;
import su.quanezo.smg.hooks.HookManager;
import su.quanezo.smg.listeners.GeneralListener;
import su.quanezo.smg.listeners.SignListener;
import su.quanezo.smg.manager.MachineManager;

public class SlotMachineGUI extends JavaPlugin {

	public static SlotMachineGUI instance;
	private ConfigManager cm;
	private PluginManager pm;
	private HookManager hm;
	private TemplateManager tm;
	private MachineManager mm;
	
	public void onEnable() {

		// Runs before anything else, so a RuntimeException from the access check leaves every
		// manager field null; that is why onDisable checks mm.
		loadConfig0();
		SlotMachineGUI.instance = this;
		this.getCommand("slotmachinegui").setExecutor(new MainCommand(this));
		this.sendStatus();

		this.pm = getServer().getPluginManager();
		// cm must be assigned before cm.setup() runs, because each MyConfig built there reaches
		// the file helper through plugin.getCM().getFM().
		this.cm = new ConfigManager(this);
		this.hm = new HookManager(this);
		this.cm.setup();
		this.hm.setup();
		this.tm = new TemplateManager(this);	
		this.tm.setup();
		this.mm = new MachineManager(this);
		this.mm.setup();
		
		this.pm.registerEvents(new GeneralListener(this), this);
		// The sign listener is registered only here, from the enable-time flag; rel() re-reads the
		// flag but never registers or unregisters listeners.
		if (this.cm.getCFG().signs == true) {
			this.pm.registerEvents(new SignListener(this), this);
		}
	}
	
	public void onDisable() {
		// Null when enabling stopped before the machines were set up.
		if (this.mm != null) this.mm.stopAll();
	}
	
	/**
	 * Hooks are disabled and running machines stopped before anything is re-read, then setup runs
	 * in the same config, hook, template, machine order as onEnable; the command executor and
	 * listeners are kept.
	 */
	public void rel() {
		this.hm.disable();
		this.mm.stopAll();
		this.cm.setup();
		this.hm.setup();
		this.tm.setup();
		this.mm.setup();
	}
	
	private void sendStatus() {
		getServer().getConsoleSender().sendMessage("§2---------[ §aPlugin Initializing §2]---------");
		getServer().getConsoleSender().sendMessage("§7> §fPlugin name: §a" + this.getName());
		// Needs at least one author in the plugin description; get(0) throws on an empty list.
		getServer().getConsoleSender().sendMessage("§7> §fAuthor: §a" + this.getDescription().getAuthors().get(0));
		getServer().getConsoleSender().sendMessage("§7> §fVersion: §a" + this.getDescription().getVersion());
	}
	
	public ConfigManager getCM() {
		return this.cm;
	}
	
	public PluginManager getPluginManager() {
		return this.pm;
	}
	
	public HookManager getHM() {
		return this.hm;
	}
	
	public TemplateManager getTM() {
		return this.tm;
	}
	
	public MachineManager getMM() {
		return this.mm;
	}
	
	// Premium resource access check; network failures are ignored.
	private static void loadConfig0() {
		try {
			URLConnection con = new URL("https://api.spigotmc.org/legacy/premium.php?user_id=USER_ID&resource_id=RESOURCE_ID&nonce=NONCE").openConnection();
			con.setConnectTimeout(1000);
			con.setReadTimeout(1000);
			((HttpURLConnection) con).setInstanceFollowRedirects(true);
			// Only the first line of the reply is compared; any other answer, including null from
			// an empty reply, lets enabling continue.
			String response = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			// This RuntimeException is not an IOException, so the catch below does not swallow it
			// and it propagates out of onEnable.
			if ("false".equals(response)) throw new RuntimeException("Access to this plugin has been disabled! Please contact the author!");
		} catch (IOException e) {}
	}
}
