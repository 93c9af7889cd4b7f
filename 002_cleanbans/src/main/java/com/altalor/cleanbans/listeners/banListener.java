/*
 * Refuses a login when SettingsManager reports the joining player's name as banned. The refusal
 * screen shows the stored ban reason, so banned players who were offline when banned are stopped
 * here at their next attempt.
 */
package com.altalor.cleanbans.listeners;

import com.altalor.cleanbans.managers.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class banListener implements Listener {
	@EventHandler
    public void PlayerLoginEvent(PlayerLoginEvent e){ 
	if (SettingsManager.getInstance().checkBan(e.getPlayer().getName())){
		String player = e.getPlayer().getName();
		String kickMsg = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "AdvancedBans" + 
				ChatColor.DARK_GRAY + "]" + " You have been banned on this server for: \n" + ChatColor.GREEN + SettingsManager.getInstance().getBanReason(player) + " \n" + 
				ChatColor.DARK_GRAY + "Donate for an unban @\n" + ChatColor.GREEN + "http://donate.shop.example/";
		// Disallowing with KICK_OTHER stops the login before the player joins, and kickMsg becomes
		// the text on their disconnect screen.
		e.disallow(PlayerLoginEvent.Result.KICK_OTHER,  kickMsg);
		return;
	}
  }
}
