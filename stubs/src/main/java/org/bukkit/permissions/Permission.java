/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.permissions;

public class Permission {
	private final String name;

	public Permission(String name) { this.name = name; }

	public String getName() { return name; }
}
