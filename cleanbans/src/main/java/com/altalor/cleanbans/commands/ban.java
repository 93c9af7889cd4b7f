/*
 * Builds a ban record from the command arguments, naming the issuer or CONSOLE and stamping the
 * current time, and hands it to SettingsManager.ban.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.managers.SettingsManager;
import com.altalor.cleanbans.utils.Permissions;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ban extends coreBanCommand {
	String banMessage,bannedBy,date;
	
	public ban() {
		super("ban", "Ban a player", "<player> [reason]", new Permissions().ban, null, true);
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		if (args.length == 1) {
			banMessage = "";
		} else {
			banMessage = "";
			// Each reason word gets a trailing space: Steve hacking again gives "hacking again ";
			// with only a name the reason stays empty.
			for (int i = 1; i < args.length; i++) {
				banMessage = banMessage+args[i]+" ";
			}
		}
		String playerName = args[0];
		
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		date = format.format(now);
		
		if (sender instanceof Player) {
			bannedBy = sender.getName();
		} else {
			bannedBy = "CONSOLE";
		}
		SettingsManager.getInstance().ban(sender,playerName,bannedBy,date,banMessage);
	}

}
