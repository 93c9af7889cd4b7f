/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	/** Disconnects the player, who sees the message. */
	void kickPlayer(String message);
}
