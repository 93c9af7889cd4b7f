/*
 * Sends chat messages that all carry the same bracketed CleanBans prefix, either to one sender or
 * to online players. sendBanMessage picks its audience from a flag that callers read from the
 * broadcast settings. The other methods wrap a text in the fixed prefix and colors. One shared
 * instance comes from getInstance.
 */
package com.altalor.cleanbans.managers;

import com.altalor.cleanbans.utils.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageManager {
	
	static MessageManager instance = new MessageManager();
	
	public static MessageManager getInstance(){
		
		return instance;
	}
	
	public void sendErrorMessage(CommandSender sender, String errormsg) {	
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Error:" +
				ChatColor.DARK_GRAY + " " + errormsg);
	}
	
	public void sendInsuficientArgs(CommandSender sender, String command, String args) {	
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Command: /" + command +
				" " + args);
	}
	
	public void sendInvalidArgs(CommandSender sender, String command, String args) {	
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Command: /" + command +
				" " + args);
	}

	  
	public void sendMessage(CommandSender sender, String s) {
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_GRAY + s);
	}
	
	
	/**
	 * When arg is true, every other online player gets the message; otherwise only players with
	 * the notify or catch-all permission get it. Both loops skip the sender, and the sender is
	 * messaged once at the end, so it never receives two copies.
	 */
	public void sendBanMessage(CommandSender sender, String s, Boolean arg) {
		if (arg) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player != sender) {
					sendMessage(player, s);
				}
			}
		} else {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player != sender) {
					if (player.hasPermission(new Permissions().notify) || player.hasPermission(new Permissions().all)) {
						sendMessage(player, s);
					}
				}
			}
		}
		sendMessage(sender, s);
	}

	public void isConsole(CommandSender sender) {
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" +  ChatColor.DARK_GRAY + "] " + ChatColor.DARK_GRAY + "This Command Can Only Be Done By In-Game Players");
	}
	  
	public void noperm(CommandSender sender) {
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "CleanBans" +  ChatColor.DARK_GRAY + "] " + ChatColor.DARK_GRAY + "You Do Not Have Permission To Perform This Command");
	}

	/**
	 * This two-argument overload sends only the prefix followed by a color code, with no command
	 * or label text.
	 */
	public void sendInsuficientArgs(CommandSender sender, String label) {
		sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN+"CleanBans" + ChatColor.DARK_GRAY + "] "
				+ ChatColor.GREEN);
	
	}
}
