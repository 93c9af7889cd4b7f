/*
 * Validates a timed ban request and hands it to SettingsManager.tempBan with the target, issuer or
 * CONSOLE, timestamp, reason and the raw duration text.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.managers.MessageManager;
import com.altalor.cleanbans.managers.SettingsManager;
import com.altalor.cleanbans.utils.Permissions;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tempban extends coreBanCommand {
	String banMessage, bannedBy, date, banTime;
	
	public tempban() {
		super("tempban", "Temporary ban a player", "<player> <n><s/m/h/d> [reason]", new Permissions().tempban, null, true);
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		if (args.length==1) {
			MessageManager.getInstance().sendInsuficientArgs(sender, "tempban", "<player> <n><s/m/h/d> [reason]");
			return;
		}
		// Strips digits to isolate the unit: 10m leaves m.
		String timeVariable = args[1].replaceAll("[0-9]", "");
		// A duration with no digit, such as m on its own, is rejected.
		if (!args[1].matches(".*\\d.*")) {
			MessageManager.getInstance().sendInvalidArgs(sender, "tempban", "<player> <n><s/m/h/d> [reason]");
			return;
		}
		// After stripping, exactly one of s, m, h or d must remain, in either case; 1h30m leaves
		// hm and 10x leaves x, both rejected.
		if (timeVariable.equalsIgnoreCase("s") || timeVariable.equalsIgnoreCase("m") || timeVariable.equalsIgnoreCase("h") || timeVariable.equalsIgnoreCase("d")) {}
		else {
			MessageManager.getInstance().sendInvalidArgs(sender, "tempban", "<player> <n><s/m/h/d> [reason]");
			return;
		}
		
		if (args.length==2) {
			banMessage = "";
		} else {
			banMessage = "";
			// The reason starts at the third argument, each word followed by a space.
			for (int i = 2; i < args.length; i++) {
				banMessage = banMessage+args[i]+" ";
			}
		}
		if (args.length == 1) {} else {
			// The duration goes on as typed, such as 10m, without being converted here.
			banTime = args[1];
			String playerName = args[0];
			
			Date now = new Date();
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			date = format.format(now);
			
			if (sender instanceof Player) {
				bannedBy = sender.getName();
			} else {
				bannedBy = "CONSOLE";
			}
			SettingsManager.getInstance().tempBan(sender,playerName,bannedBy,date,banMessage, banTime);
		}
	}

}
