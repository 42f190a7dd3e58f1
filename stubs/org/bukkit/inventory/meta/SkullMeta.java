// Stand-in for the Bukkit 1.12 API: the meta of a SKULL_ITEM.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
