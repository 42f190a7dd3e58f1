// Stand-in for the Bukkit 1.12 API: a world; the stand-in server has one.
package org.bukkit;

public interface World {
}
