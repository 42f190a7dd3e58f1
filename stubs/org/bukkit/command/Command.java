// Stand-in for the Bukkit 1.12 API: a command.
package org.bukkit.command;

public abstract class Command {
}
