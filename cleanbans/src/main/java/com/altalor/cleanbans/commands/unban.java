/*
 * Lifts a ban through SettingsManager.unban, passing the target name and who issued it.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.managers.SettingsManager;
import com.altalor.cleanbans.utils.Permissions;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class unban extends coreBanCommand {
	String bannedBy;

	public unban() {
		super("unban", "unban a player", "<player>", new Permissions().unban, null, true);
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		String playerName = args[0];
		
		// Console senders are recorded as CONSOLE, players by their own name.
		if (sender instanceof Player) {
			bannedBy = sender.getName();
		} else {
			bannedBy = "CONSOLE";
		}
		
		SettingsManager.getInstance().unban(sender, playerName, bannedBy);
	}

}
