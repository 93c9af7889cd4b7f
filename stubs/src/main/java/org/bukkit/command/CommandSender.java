/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean hasPermission(Permission perm);
}
