// Stand-in for the Bukkit 1.12 API: a player known to the server.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();
}
