/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	/** The online player of that name, ignoring case, or null. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	Logger getLogger();

	PluginManager getPluginManager();
}
