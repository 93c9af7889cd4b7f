/*
 * Keeps the ban list in the plugin's config.yml and carries out bans, temp-bans and unbans against
 * it. Each player has a section under bans.<lowercased name> with the keys banned, bannedby, date,
 * reason and until. checkBan reads that section, while ban, tempBan and unban write it, announce
 * the change through MessageManager and save the file. setup must run first, because config and
 * cfile stay null until it does.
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

public class SettingsManager {

	static SettingsManager instance = new SettingsManager();

	public static SettingsManager getInstance() {
		return instance;
	}

	Plugin plugin;
	FileConfiguration config;
	File cfile;
	/**
	 * Set only in tempBan, from TimeChecker.check on the newly banned name.
	 */
	protected boolean timeValid;

	public void setup(Plugin plugin){
		this.plugin = plugin;
		this.config 	= plugin.getConfig();
		// copyDefaults(true) makes the save that follows write out the bundled default values, so
		// the first run creates a complete config.yml.
		this.config.options().copyDefaults(true);
		this.cfile = new File(plugin.getDataFolder(), "config.yml");
		saveConfig();

	}

	public FileConfiguration getConfig() { return this.config; }

	public boolean checkBan(String trueBan){
		// A player counts as banned only when banned is true. If an until value is present,
		// TimeChecker.check gives the answer; with no until it is a permanent ban and the result
		// is true. A missing section reads as false.
		if (this.getConfig().getBoolean("bans."+ trueBan.toLowerCase() +".banned")) {
			if (this.getConfig().getString("bans."+ trueBan.toLowerCase() +".until") != null) {
				return TimeChecker.check(trueBan);
			} else {
				return true;
			}
		}
		return false;
	}

	public void unban(CommandSender sender, String trueBan, String unbandedBy) {
		if (checkBan(trueBan)) {
			// Only the banned flag is cleared; reason, date and until stay in the file.
			getConfig().set("bans."+ trueBan.toLowerCase() + ".banned", false);
			MessageManager.getInstance().sendBanMessage(sender,
					ChatColor.GREEN + trueBan +ChatColor.DARK_GRAY + " has been unbanned by "
					+ ChatColor.GREEN + unbandedBy + ".", getConfig().getBoolean("broadcast.unban"));
			saveConfig();
		} else {
			MessageManager.getInstance().sendErrorMessage(sender, trueBan+" isn't banned.");
		}
	}



	public String getBanReason(String trueBan) {
		return this.getConfig().getString("bans."+ trueBan.toLowerCase() +".reason");
	}

	public String getBanDate(String trueBan) {
		return this.getConfig().getString("bans."+ trueBan.toLowerCase() +".date");
	}

	public String getBannedBy(String trueBan) {
		return this.getConfig().getString("bans."+ trueBan.toLowerCase() +".bannedby");
	}

	public void ban(CommandSender sender, String trueBan, String bannedBy, String dateBanned, String banreason) {
		// A player that checkBan already reports as banned is refused, and the method returns
		// before any kick. Setting until to null marks the ban as permanent.
		if (!checkBan(trueBan)) {
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".banned", true);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".bannedby", bannedBy);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".date", dateBanned);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".reason", banreason);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".until", null);
			MessageManager.getInstance().sendBanMessage(sender, ChatColor.GREEN + trueBan +
					ChatColor.DARK_GRAY + " has been banned by " + ChatColor.GREEN + bannedBy, getConfig().getBoolean("broadcast.ban"));
			saveConfig();
		} else {
			MessageManager.getInstance().sendErrorMessage(sender, trueBan+" is already banned.");
			return;
		}
		String kickMsg = new StringBuilder()
				.append(ChatColor.DARK_GRAY)
				.append("[").append(ChatColor.GREEN).append("CleanBans").append(ChatColor.DARK_GRAY).append("]")
				.append(" You have been banned on this server for ").append(ChatColor.GREEN)
				.append(getInstance().getBanReason(trueBan)).append(" \n")
				.append(ChatColor.DARK_GRAY)
				.append("Donate for an unban @\n").append(ChatColor.GREEN).append("http://store-b.example/")
				.toString();

		// Looks up an online player by name; if none is found nobody is kicked, and the login
		// listener refuses the player on the next login.
		Player bp = Bukkit.getServer().getPlayer(trueBan);

		if (bp != null) {
			bp.kickPlayer(kickMsg);
		}
	}

	public void saveConfig(){
		try {
			config.save(cfile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED +
					"Could not save config.yml!");
		}
	}

	public void reloadConfig(){
		// Replaces the in-memory config with the file on disk, dropping any set() changes that
		// were not saved.
		config = YamlConfiguration.loadConfiguration(cfile);
		config.options().copyDefaults(true);
	}

	public PluginDescriptionFile getDesc() {
		return this.plugin.getDescription();
	}

	public void tempBan(CommandSender sender, String trueBan, String bannedBy, String dateBanned, String banreason, String banTime) {
		if (!checkBan(trueBan)) {
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".banned", true);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".bannedby", bannedBy);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".date", dateBanned);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".reason", banreason);
			this.getConfig().set("bans."+ trueBan.toLowerCase() + ".until",banTime);
			MessageManager.getInstance().sendBanMessage(sender, ChatColor.GREEN + trueBan +
					ChatColor.DARK_GRAY + " has been temp-banned by " + ChatColor.GREEN + bannedBy +ChatColor.DARK_GRAY +" for "+ChatColor.GREEN+ banTime, getConfig().getBoolean("broadcast.temp-ban"));
			saveConfig();
			// Runs after the save, so it sees the until value that was just written.
			timeValid = TimeChecker.check(trueBan);
		} else {
			MessageManager.getInstance().sendErrorMessage(sender, trueBan+" is already banned.");
			return;
		}

		String kickMsg = ChatColor.DARK_GRAY 
				+ "[" + ChatColor.GREEN +"CleanBans" +ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "You have been banned from this server!" + "\n" 
				+ ChatColor.GREEN + "Author: " +ChatColor.DARK_GRAY + getBannedBy(trueBan)  +", " + ChatColor.GREEN + "Date: " +
				ChatColor.DARK_GRAY + getBanDate(trueBan) + "\n" +  
				ChatColor.GREEN + "Expires in: " + 			
				ChatColor.DARK_GRAY + (getConfig().getString("bans."+ trueBan.toLowerCase() +".until") != null ? TimeChecker.getTime() : "NEVER") + "\n" + 
				ChatColor.GREEN + "Reason: " + 
				ChatColor.DARK_GRAY + getBanReason(trueBan);

		Player bp = Bukkit.getServer().getPlayer(trueBan);

		if (bp != null) {
			bp.kickPlayer(kickMsg);
		}
	}
}
