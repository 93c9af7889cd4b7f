/*
 * Keeps each ban as a record under bans.<lowercased name> in the plugin's YAML config, with the
 * keys banned, bannedby, date, reason and until. setup must run first because it fills the config
 * and file fields that every other method reads. ban, tempBan and unban check the state with
 * checkBan, write the record, announce the change through MessageManager, save, and then kick any
 * online player. TimeChecker judges time-limited bans.
 */
package com.altalor.cleanbans.managers;

import com.altalor.cleanbans.utils.TimeChecker;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class SettingsManager{

  static SettingsManager instance = new SettingsManager();

  Plugin plugin;
  FileConfiguration config;

  File cfile;

  public static SettingsManager getInstance(){
    return instance;
  }


  /**
   * Until this runs, config and cfile are null. With copyDefaults on, the save below writes the
   * default values into config.yml.
   */
  public void setup(Plugin plugin){

    this.plugin = plugin;
    this.config = plugin.getConfig();
    this.config.options().copyDefaults(true);


    this.cfile = new File(plugin.getDataFolder(), "config.yml"); 
    saveConfig();
  }

  public FileConfiguration getConfig(){
    return config;
  }
  
  public boolean checkBan(String player){
	  // A missing record reads as false, so unknown players are not banned. Lowercasing means
	  // Steve and steve share one record.
	  if (getConfig().getBoolean("bans." + player.toLowerCase() + ".banned")){
		  // A record with until set is a temporary ban, and TimeChecker decides whether it still
		  // holds; with no until, the ban is permanent.
		  if (getConfig().getString("bans." + player.toLowerCase() + ".until") != null){
			  return TimeChecker.check(player);
		  }
		  return true;
	  }
	  return false;
  }
  
  public void unban(CommandSender sender, String player, String unbannedBy){
	  if (checkBan(player)){
	    	// Only the banned flag is cleared; reason, date and bannedby stay in the file.
	    	getConfig().set("bans." + player.toLowerCase() + ".banned", false);
	    	MessageManager.getInstance().sendBanMessage(sender, ChatColor.GREEN + player +  ChatColor.DARK_GRAY 
	    	+ " has been unbanned by " + ChatColor.GREEN + unbannedBy + ".", getConfig().getBoolean("broadcast.unban"));
	    	saveConfig();
	    }else{
	    	MessageManager.getInstance().sendErrorMessage(sender, player + " isn't banned.");
	    }
		
	}
  public String getBanReason(String player){
	  return getConfig().getString("bans." + player.toLowerCase() + ".reason");
  }
  
  public String getBanDate(String player){
	  return getConfig().getString("bans." + player.toLowerCase() + ".date");
  }
  
  public String getBannedBy(String player){
	  return getConfig().getString("bans." + player.toLowerCase() + ".bannedby");
  }
  
  public void ban(CommandSender sender, String player, String bannedBy, String date, String banMessage){
	  // Because checkBan is used here, a temporary ban that TimeChecker reports as over counts as
	  // not banned and is overwritten.
	  if (!checkBan(player)){
    	getConfig().set("bans." + player.toLowerCase() + ".banned", true);
    	getConfig().set("bans." + player.toLowerCase() + ".bannedby", bannedBy);
    	getConfig().set("bans." + player.toLowerCase() + ".date", date);
    	getConfig().set("bans." + player.toLowerCase() + ".reason", banMessage);
    	// Setting until to null removes the key, so the expiry of an earlier temporary ban cannot
    	// make this permanent ban lapse.
    	getConfig().set("bans." + player.toLowerCase() + ".until", null);
    	MessageManager.getInstance().sendBanMessage(sender, ChatColor.GREEN + player +  ChatColor.DARK_GRAY + " has been banned by " + ChatColor.GREEN + bannedBy, getConfig().getBoolean("broadcast.ban"));
    	saveConfig();
    	String kickMsg = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "AdvancedBans" + 
				ChatColor.DARK_GRAY + "]" + " You have been banned on this server for " + ChatColor.GREEN + getInstance().getBanReason(player) + " \n" + 
				ChatColor.DARK_GRAY + "Donate for an unban @\n" + ChatColor.GREEN + "http://donate.shop.example/";
    	// Only an online player is kicked; an offline one is refused at login by banListener.
    	Player p = Bukkit.getServer().getPlayer(player);
    	if (p != null){
    		p.kickPlayer(kickMsg);
    	}
    }else{
    	MessageManager.getInstance().sendErrorMessage(sender, player + " is already banned.");
    }
  }

  public void saveConfig(){
    try {
      this.config.save(this.cfile);
    } 
    catch (IOException ex) {
      Bukkit.getServer().getLogger().severe(ChatColor.RED + 
        "Could not save config.yml!");
    }
  }

  public void reloadConfig()
  {
    // Replaces the config object with a fresh load of config.yml, so unsaved changes are dropped.
    this.config = YamlConfiguration.loadConfiguration(this.cfile);

    this.config.options().copyDefaults(true);
  }


  public PluginDescriptionFile getDesc(){
    return this.plugin.getDescription();
  }
  
  protected boolean tempCheck;
  
  public void tempBan(CommandSender sender, String player, String bannedBy, String date, String banMessage, String banTime){
	  if (!checkBan(player)){
		getConfig().set("bans." + player.toLowerCase() + ".banned", true);
		getConfig().set("bans." + player.toLowerCase() + ".bannedby", bannedBy);
		getConfig().set("bans." + player.toLowerCase() + ".date", date);
		getConfig().set("bans." + player.toLowerCase() + ".reason", banMessage);
		// banTime is stored as given and later sent to TimeChecker through checkBan. A null
		// banTime removes the key, so the ban acts as permanent and the kick message shows NEVER.
		getConfig().set("bans." + player.toLowerCase() + ".until", banTime);
		MessageManager.getInstance().sendBanMessage(sender, ChatColor.GREEN + player +  ChatColor.DARK_GRAY + " has been temp-banned by " + ChatColor.GREEN + bannedBy + ChatColor.DARK_GRAY + " for " + ChatColor.GREEN + banTime, getConfig().getBoolean("broadcast.temp-ban"));
		saveConfig();
		tempCheck = TimeChecker.check(player);
	    // getTime takes no player argument; it runs after TimeChecker.check has been called for
	    // this player.
	    String kickMsg = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "AdvancedBans" + 
				ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "You have been banned from this server!" + "\n" + ChatColor.GREEN + "Author: " + ChatColor.DARK_GRAY + getBannedBy(player) + ", " + ChatColor.GREEN + "Date: " + ChatColor.DARK_GRAY + getBanDate(player) + 
				"\n" + ChatColor.GREEN + "Expires in: " + ChatColor.DARK_GRAY + (getConfig().getString("bans." + player.toLowerCase() + ".until") != null ? TimeChecker.getTime() : "NEVER") + "\n" + ChatColor.GREEN + "Reason: " +
				ChatColor.DARK_GRAY + getBanReason(player);
	    Player p = Bukkit.getServer().getPlayer(player);
		if (p != null){
			p.kickPlayer(kickMsg);
		}
	  }else{
	    	MessageManager.getInstance().sendErrorMessage(sender, player + " is already banned.");
	  }
  }
}
