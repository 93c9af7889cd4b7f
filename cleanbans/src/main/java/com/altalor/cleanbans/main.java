/*
 * Runs the plugin's lifecycle and its clearchat command. Enabling stores this instance in the
 * static main field, prepares the shared SettingsManager and registers the permission nodes. It
 * then binds executors for report, warn, the four moderation labels and banmanager, and registers a ban
 * listener. Disabling clears the static field, saves settings and removes the same nodes.
 * clearchat gets no executor here, so Bukkit routes it to this class's onCommand, because a
 * JavaPlugin is the default executor for its own commands.
 */
package com.altalor.cleanbans;

import com.altalor.cleanbans.commands.report;
import com.altalor.cleanbans.commands.warn;
import com.altalor.cleanbans.listeners.banListener;
import com.altalor.cleanbans.managers.CommandManager;
import com.altalor.cleanbans.managers.MessageManager;
import com.altalor.cleanbans.managers.SettingsManager;
import com.altalor.cleanbans.utils.Permissions;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	Plugin pl = main.main;
	SettingsManager settings = SettingsManager.getInstance();
protected Logger log;
	public static boolean versionDiff = false;
	public static String name = "";
	public static String version = "";
	public static String link = "";
	public static String nop = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN
            + "CleanBans" + ChatColor.DARK_GRAY + "]"
            + "You don't have permission.";
	/**
	 * Holds the running instance only between onEnable and onDisable; static readers get null
	 * outside that window.
	 */
	public static main main;
	
		public void onEnable()
		{
			main = this;
			// Settings are prepared before any executor is bound, since the command classes go
			// through SettingsManager.
			this.settings.setup(this);
			this.log = getLogger();
			setupPerms();
			
			getCommand("report").setExecutor(new report(this));
			getCommand("warn").setExecutor(new warn());
			// Each moderation label gets its own CommandManager object, so only static state is
			// shared between them.
			getCommand("ban").setExecutor(new CommandManager());
			getCommand("unban").setExecutor(new CommandManager());
			getCommand("kick").setExecutor(new CommandManager());
			getCommand("tempban").setExecutor(new CommandManager());
			getCommand("banmanager").setExecutor(new CommandManager());
			PluginManager pm = getServer().getPluginManager();
			pm.registerEvents(new banListener(), this); 	
			
			log.info(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN
                    + "CleanBans" + ChatColor.DARK_GRAY + "]"
                    + " Has Been Enabled!");

		}
		public void onDisable()
		{
			main = null;
			this.log = getLogger();
			SettingsManager.getInstance().saveConfig();
			removePerms();
			
			    
			log.info(ChatColor.DARK_GRAY
                    + "["
                    + ChatColor.GREEN
                    + "CleanBans" + ChatColor.DARK_GRAY + "]"
                    + " Has Been Disabled!");
		}
		/**
		 * Registers the twelve permission nodes with the server. Bukkit's addPermission throws if
		 * a permission with the same name is already registered, so this must run once per enable
		 * and be paired with removePerms on disable.
		 */
		public void setupPerms() {

		    this.getServer().getPluginManager().addPermission(new Permissions().all);
		    this.getServer().getPluginManager().addPermission(new Permissions().ban);
		    this.getServer().getPluginManager().addPermission(new Permissions().unban);
		    this.getServer().getPluginManager().addPermission(new Permissions().tempban);
		    this.getServer().getPluginManager().addPermission(new Permissions().kick);
		    this.getServer().getPluginManager().addPermission(new Permissions().notify);
		    this.getServer().getPluginManager().addPermission(new Permissions().reload);
		    this.getServer().getPluginManager().addPermission(new Permissions().getReport);
		    this.getServer().getPluginManager().addPermission(new Permissions().inspect);
		    this.getServer().getPluginManager().addPermission(new Permissions().warn);
		    this.getServer().getPluginManager().addPermission(new Permissions().report);
		    this.getServer().getPluginManager().addPermission(new Permissions().clearchat);
		  
		    }
		  /**
		   * Sends 128 empty lines so earlier messages scroll out of the player's visible chat.
		   */
		  public static void clearChat(Player p){
			for (int i=0;i<128;i++)
				p.sendMessage("");
		}
		public boolean onCommand(CommandSender sender, Command cmd,
				String label, String[] args) {
			
			if (cmd.getName().equalsIgnoreCase("clearchat")) {
			
	if (sender.hasPermission(new Permissions().clearchat)) {
	
		for (Player pl : Bukkit.getOnlinePlayers()){
			// Players holding the clearchat permission keep their chat and only get a notice, with
			// the clearer's name in gray; everyone else is cleared first and then told, with the
			// name in green.
			if (pl.hasPermission(new Permissions().clearchat)){
				
				pl.sendMessage(ChatColor.DARK_GRAY + "§o"+ "Your rank allows you to see the cleared chat.");
		pl.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN
                + "CleanBans" + ChatColor.DARK_GRAY + "]"
                + " Chat was cleared by "+ ChatColor.DARK_GRAY+sender.getName()+".");
		
	
			} else {
				
				// Clearing comes before the notice so the notice is the only visible line
				// afterwards.
				clearChat(pl);	
          	
			pl.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN
	                + "CleanBans" + ChatColor.DARK_GRAY + "]"
	                + " Chat was cleared by "+ ChatColor.GREEN+sender.getName()+".");
				
			}
				
			}
	} else 
			{
		// A sender without the permission gets only this error; nobody's chat is touched.
		MessageManager.getInstance().sendErrorMessage(sender, " No Permission");	}
			}
	
			return true;
		}
		
		/**
		 * Removes the same twelve nodes that setupPerms adds, leaving the names free to be
		 * registered again on the next enable.
		 */
		public void removePerms()
		{
			this.getServer().getPluginManager().removePermission(new Permissions().all);
			this.getServer().getPluginManager().removePermission(new Permissions().ban);
			this.getServer().getPluginManager().removePermission(new Permissions().unban);
			this.getServer().getPluginManager().removePermission(new Permissions().tempban);
			this.getServer().getPluginManager().removePermission(new Permissions().kick);
			this.getServer().getPluginManager().removePermission(new Permissions().notify); 
			this.getServer().getPluginManager().removePermission(new Permissions().reload);
			this.getServer().getPluginManager().removePermission(new Permissions().getReport);
			this.getServer().getPluginManager().removePermission(new Permissions().inspect);
			this.getServer().getPluginManager().removePermission(new Permissions().warn);
			this.getServer().getPluginManager().removePermission(new Permissions().report);
		   this.getServer().getPluginManager().removePermission(new Permissions().clearchat);
		
		}
		
		

}
