// Stand-in for the Bukkit 1.12 API: keeps the plugins by name and calls the @EventHandler methods of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public final class SimplePluginManager implements PluginManager {

	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }

	public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

	@Override
	public Plugin getPlugin(String name) { return plugins.get(name); }

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found here; Bukkit also finds private handlers.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/**
	 * Calls each handler whose parameter type the event has, in the order they were registered;
	 * a cancelled event skips the ignoreCancelled ones. A handler's exception is printed.
	 */
	@Override
	public void callEvent(Event event) {
		// Bukkit orders handlers by EventPriority instead.
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			if (m.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable
					&& ((Cancellable) event).isCancelled()) continue;
			try {
				m.invoke(h[0], event);
			} catch (IllegalAccessException | InvocationTargetException e) {
				System.out.println("[server] could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getSimpleName());
				(e.getCause() == null ? e : e.getCause()).printStackTrace();
			}
		}
	}
}
