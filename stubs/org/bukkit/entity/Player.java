// Stand-in for the Bukkit 1.12 API: an online player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {

	@Override
	String getName();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	int getLevel();

	void setLevel(int level);

	float getExp();

	void setExp(float exp);

	Spigot spigot();

	class Spigot {

		public void sendMessage(BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
