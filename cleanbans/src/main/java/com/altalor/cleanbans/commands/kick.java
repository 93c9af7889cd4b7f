/*
 * Kicks an online player, showing a branded screen with an optional reason, then reports the kick
 * through MessageManager, passing the broadcast.temp-ban setting as its flag.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.managers.MessageManager;
import com.altalor.cleanbans.managers.SettingsManager;
import com.altalor.cleanbans.utils.Permissions;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kick extends coreBanCommand {
	String date;

	public kick() {
		super("kick", "Kick a player", "<player> [reason]", new Permissions().kick, null, true);
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		Player target = Bukkit.getServer().getPlayer(args[0]);
		// An offline or unknown name stops here with an error before anything is sent.
		if (target==null) {
			MessageManager.getInstance().sendErrorMessage(sender, args[0]+" is not online.");
			return;
		}

		String message = "";
		if (args.length > 1) {
			for (int i = 1; i < args.length; i++) {
				message = message+args[i]+" ";
			}
		} else {
			// Null rather than empty marks a missing reason so the kick screen leaves out the
			// Reason line.
			message = null;
		}
		
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		date = format.format(now);
		
		// For /kick Steve spam, the screen reads the header, a newline, then Reason: spam with a
		// trailing space.
		String kickMsg = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY + "] " + "You have been kicked from this server!\n" + (message != null ? ChatColor.GREEN + "Reason: " + ChatColor.GREEN + message : "");
		target.kickPlayer(kickMsg);
		MessageManager.getInstance().sendBanMessage(sender, ChatColor.GREEN+args[0]+ChatColor.DARK_GRAY+" has been kicked.", SettingsManager.getInstance().getConfig().getBoolean("broadcast.temp-ban"));
		
	}

}
