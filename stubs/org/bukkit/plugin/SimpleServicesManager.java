// Stand-in for the Bukkit 1.12 API: the last registered provider of each service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public final class SimpleServicesManager implements ServicesManager {

	private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		// Replaces any earlier provider, while the real manager keeps all of them, ordered by
		// priority.
		providers.put(service, new RegisteredServiceProvider<T>(service, provider, priority, plugin));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}
