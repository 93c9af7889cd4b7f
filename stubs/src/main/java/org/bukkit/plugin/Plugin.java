/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	File getDataFolder();

	PluginDescriptionFile getDescription();

	Logger getLogger();

	Server getServer();
}
