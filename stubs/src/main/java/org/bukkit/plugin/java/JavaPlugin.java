/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** Called by the server that loads the plug-in, before onEnable. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		description.getCommands().forEach((name, properties) -> {
			PluginCommand command = new PluginCommand(name, this);
			commands.put(name.toLowerCase(), command);
			Object aliases = properties.get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<?>) aliases) {
					commands.put(alias.toString().toLowerCase(), command);
				}
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** The command that plugin.yml declares under that name or alias, or null. */
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

	/** config.yml of the data folder, with the config.yml of the plug-in's jar as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream defaults = getClass().getResourceAsStream("/config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
			}
		}
		return config;
	}

	public File getDataFolder() { return dataFolder; }

	public PluginDescriptionFile getDescription() { return description; }

	public Logger getLogger() { return server.getLogger(); }

	public Server getServer() { return server; }
}
