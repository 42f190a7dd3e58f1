// Stand-in for the Bukkit 1.12 API: a few of the 1.12 sound names.
package org.bukkit;

public enum Sound {
	UI_BUTTON_CLICK, BLOCK_NOTE_PLING, BLOCK_NOTE_BASS, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO, BLOCK_ANVIL_LAND
}
