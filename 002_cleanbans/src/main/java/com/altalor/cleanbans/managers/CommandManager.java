/*
 * Routes commands that Bukkit hands to it. onCommand finds the matching registered command object,
 * checks permission, requires arguments and then runs it; problems are reported through
 * MessageManager. The list filled in the constructor also drives showHelp.
 */
package com.altalor.cleanbans.managers;

import com.altalor.cleanbans.commands.ban;
import com.altalor.cleanbans.commands.coreBanCommand;
import com.altalor.cleanbans.commands.kick;
import com.altalor.cleanbans.commands.tempban;
import com.altalor.cleanbans.commands.unban;
import com.altalor.cleanbans.utils.Permissions;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor{

  
  private ArrayList<coreBanCommand> cmds = new ArrayList<coreBanCommand>();

  static CommandManager instance = new CommandManager();

  public static CommandManager getInstance(){
    return instance;
  }

  public CommandManager(){
    cmds.add(new ban());
    cmds.add(new unban());
    cmds.add(new kick());
    cmds.add(new tempban());
  }

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
    
    ArrayList<String> argList = new ArrayList<String>(Arrays.asList(args));

      
    for(coreBanCommand c : this.cmds){
      // Matches on name or alias, ignoring case; when there is no alias, only the name is
      // compared.
      if(c.getName().equalsIgnoreCase(commandLabel) ||(c.getAlias() != null ? c.getAlias().equalsIgnoreCase(commandLabel) : c.getName().equalsIgnoreCase(commandLabel))){
        
        // When the command uses permissions, either its own node or the all node lets the sender
        // through; otherwise anyone may run it.
        if(c.usePermissions()?sender.hasPermission(c.getPerm())||sender.hasPermission(new Permissions().all):!c.usePermissions())
        {

          // A bare label such as /ban with no arguments never reaches the command and only shows
          // its usage line.
          if(args.length != 0){
            try{
              c.onCommand(sender, argList.toArray(new String[argList.size()]));
            } 
            catch(Exception e){
              sender.sendMessage(ChatColor.DARK_GRAY +"[" + ChatColor.GREEN + "AdvancedBans" + ChatColor.DARK_GRAY +"] " + ChatColor.RED + "An error has occurred.");
              e.printStackTrace();
            }
          }

          else{
        	  MessageManager.getInstance().sendInsuficientArgs(sender, c.getName(), c.getArgs());

          }
        }

        else{
        	MessageManager.getInstance().sendErrorMessage(sender, " No Permission");
        
      }
      // The first match ends the search, and returning true in every branch stops Bukkit from
      // printing its own usage text.
      return true;
    }
    }

    sender.sendMessage(ChatColor.DARK_GRAY +"[" + ChatColor.GREEN + "AdvancedBans" + ChatColor.DARK_GRAY + "]" +ChatColor.RED + " Invalid command!");
    return true;
  }

 
  public void showHelp(CommandSender sender){


    for(coreBanCommand c : cmds){
    	sender.sendMessage(ChatColor.GREEN + 
    			"   -   " + ChatColor.AQUA + "/" + c.getName() + (c.getArgs() == null ? " " : " " + c.getArgs() + " ") + ChatColor.DARK_AQUA + c.getDescription());
    }
  }
}
