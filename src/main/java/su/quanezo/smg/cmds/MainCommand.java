/*
 * Executor for the plugin's root command. It picks a subcommand by exact, case-sensitive match of
 * args[0] against the four registered names. With no arguments or an unknown name it falls back to
 * HelpCommand. It always returns true, so Bukkit never prints the command's usage text.
 */
package su.quanezo.smg.cmds;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import su.quanezo.smg.SlotMachineGUI;

public class MainCommand implements CommandExecutor {

	private Map<String, CommandBase> commands;
	private HelpCommand help;
	
	public MainCommand(SlotMachineGUI plugin) {
		this.commands = new HashMap<String, CommandBase>();
		this.help = new HelpCommand();
		
		this.commands.put("reload", new ReloadCommand(plugin));
		this.commands.put("info", new InfoCommand(plugin));
		this.commands.put("open", new OpenCommand(plugin));
		this.commands.put("setcurrencyitem", new SetItemCommand(plugin));
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		CommandBase cmd = this.help;
	    if (args.length > 0 && this.commands.containsKey(args[0])) {
	        cmd = this.commands.get(args[0]);
	    }
	    cmd.execute(sender, args);
	    return true;
	}
}
