/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public class PluginManager {
	private final Map<String, Permission> permissions = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();

	/** Refuses a name that is already added, as a Bukkit server does. */
	public void addPermission(Permission perm) {
		if (permissions.putIfAbsent(perm.getName().toLowerCase(), perm) != null) {
			throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
		}
	}

	public void removePermission(Permission perm) { permissions.remove(perm.getName().toLowerCase()); }

	public Permission getPermission(String name) { return permissions.get(name.toLowerCase()); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Hands the event to each registered handler whose parameter type it is. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(handler[0], event);
			}
		}
	}
}
