/*
 * Blocks banned players at login: on each login it asks the shared SettingsManager whether the
 * name is banned and, if so, refuses the login with a kick message that includes the stored ban
 * reason.
 */
package com.altalor.cleanbans.listeners;

import com.altalor.cleanbans.managers.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class banListener implements Listener {

	@EventHandler
	public void PlayerLoginEvent(PlayerLoginEvent event){

		// checkBan lowercases the name, so a login name in any letter case matches the stored
		// entry.
		if(SettingsManager.getInstance().checkBan(event.getPlayer().getName())){
			String trueBan = event.getPlayer().getName();

			String kickMsg = new StringBuilder()
					.append(ChatColor.DARK_GRAY)
					.append("[").append(ChatColor.GREEN).append("CleanBans").append(ChatColor.DARK_GRAY).append("]")
					.append(" You have been banned on this server for: \n").append(ChatColor.GREEN)
					.append(SettingsManager.getInstance().getBanReason(trueBan)).append(" \n")
					.append(ChatColor.DARK_GRAY)
					.append("Donate for an unban @\n").append(ChatColor.GREEN).append("http://store-a.example/")
					.toString();

			event.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickMsg);
		}
	}

}
