/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: the name, the main class and the commands with their properties. */
public class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = new Yaml().load(stream);
		this.name = (String) map.get("name");
		this.main = (String) map.get("main");
		this.commands = new LinkedHashMap<>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) map.get("commands");
		if (declared != null) {
			declared.forEach((command, properties) -> commands.put(command, properties == null ? Map.of() : properties));
		}
	}

	public String getName() { return name; }

	public String getMain() { return main; }

	public Map<String, Map<String, Object>> getCommands() { return commands; }
}
