/*
 * Warns an online player: a player holding clean.warn names a target and a reason, the warning is
 * broadcast to the whole server and the warner gets a confirmation.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.managers.MessageManager;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class warn implements CommandExecutor {
		public boolean onCommand(CommandSender sender, Command cmd, String tag,
				String[] args) {
			// Senders that are not players, such as the console, get no reply at all.
			if (sender instanceof Player){
				Player p = (Player) sender;
				   if(!p.hasPermission("clean.warn")){
						
				       MessageManager.getInstance().sendErrorMessage(sender, " No Permission");
				    	return true;}
				   
				   // A reason is required, so a bare name gets the usage line.
				   if(args.length < 2){
					    sender.sendMessage(ChatColor.DARK_GRAY+"["+ChatColor.GREEN+"CleanBans"+ChatColor.DARK_GRAY+"] "+"Correct Usage: /"+cmd.getName()+" <player> <reason>");
					    return true;
					    }
		                Player t = Bukkit.getPlayer(args[0]);
				   if(t ==null){
					   MessageManager.getInstance().sendErrorMessage(sender, args[0]+" is not online.");
					    return true;
				   }
				   
				 // Joins arguments from index 1 on with spaces: Steve spam links gives "spam
				 // links".
				 String reason = StringUtils.join(args,' ',1,args.length);
				   Bukkit.broadcastMessage(ChatColor.DARK_GRAY+"["+ChatColor.GREEN+"CleanBans"+ChatColor.DARK_GRAY+"] "+ChatColor.GREEN+t.getName()+ChatColor.DARK_GRAY+" was warned by "+ChatColor.GREEN+p.getName()+ChatColor.DARK_GRAY+" for: "+ChatColor.GREEN+reason);
		           p.sendMessage(ChatColor.DARK_GRAY+"["+ChatColor.GREEN+"CleanBans"+ChatColor.DARK_GRAY+"] "+"You succsesfully warned "+ChatColor.GREEN+t.getName()+ChatColor.DARK_GRAY+" for "+ChatColor.GREEN+reason);
				   
			}
		               
		               
		// Returning true on every path keeps Bukkit from printing the plugin.yml usage text.
		return true;
	}}
