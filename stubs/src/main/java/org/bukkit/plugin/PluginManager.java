// Stand-in for Bukkit's PluginManager: the plugins loaded by name, and the listeners' @EventHandler
// methods, each called with the events of its parameter's type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void addPlugin(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	/**
	 * The plugin argument is ignored and only public methods are scanned; Bukkit also registers
	 * non-public handler methods.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void callEvent(Event event) {
		// Handlers run in registration order, ignoring EventHandler priority, which Bukkit sorts
		// by.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Throwable cause = e.getCause() == null ? e : e.getCause();
					Bukkit.getServer().print("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ method.getName() + ": " + cause);
					cause.printStackTrace();
				}
			}
		}
	}
}
