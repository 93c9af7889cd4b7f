/*
 * Relays a player report to online holders of clean.getreport and logs it to the console; the
 * first argument names the reported player and the rest form the reason.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.main;
import com.altalor.cleanbans.managers.MessageManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class report implements CommandExecutor {
	private main pl;
	public report(main plugin) {
		this.pl = plugin;	}
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("report")){
			if(args.length >= 1){
				String ReportName = args[0];
				String ReportReson = "";
				// Words are joined with single spaces and no trailing one, so Steve x ray gives "x
				// ray".
				for (int i = 1; i <= args.length -1;i++){
					ReportReson = ReportReson+args[i];
					if (i != args.length - 1) {
						ReportReson = ReportReson+" ";
					}
				}
			
				// Logged before the reason is checked, so reports without a reason still reach the
				// console.
				pl.getLogger().info(ChatColor.DARK_GRAY+"["+ChatColor.GREEN+"CleanBans"+ChatColor.DARK_GRAY+"] "+ChatColor.GREEN+sender.getName()+" §8has reported §a"+ReportName+"§8 for §a"+ReportReson);
			
				// With an empty reason no staff member gets the report; the reporter gets the error
				// once.
				if (ReportReson.isEmpty()) {
					MessageManager.getInstance().sendErrorMessage(sender, "Unknown Reason. Please do not make fake reports!");
					return true;
				}
				for(Player player : pl.getServer().getOnlinePlayers()){
					if (player.hasPermission("clean.getreport")) {
						 player.sendMessage(ChatColor.DARK_GRAY+"["+ChatColor.GREEN+"CleanBans"+ChatColor.DARK_GRAY+"] "+ChatColor.GREEN+sender.getName()+"§8 has reported §a"+ReportName+"§8 for §a"+ReportReson);
					}					
				}
			    return true;
			 
			  }else{
			    sender.sendMessage(ChatColor.DARK_GRAY+"["+ChatColor.GREEN+"CleanBans"+ChatColor.DARK_GRAY+"] "+"/report player [reason]");
			    return true;
			  }
			}
		return false;
		
	}
}
