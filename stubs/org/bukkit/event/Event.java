// Stand-in for the Bukkit 1.12 API: an event that the server calls on the registered listeners.
package org.bukkit.event;

public abstract class Event {
}
