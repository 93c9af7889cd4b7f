/*
 * Routes plugin commands to a fixed list of command objects built once in the constructor.
 * onCommand matches the label against each command's name or alias and checks permission, then
 * hands the arguments over; problems are reported through MessageManager. showHelp prints one line
 * per registered command. A single shared instance is reached through getInstance.
 */
package com.altalor.cleanbans.managers;

import com.altalor.cleanbans.commands.ban;
import com.altalor.cleanbans.commands.coreBanCommand;
import com.altalor.cleanbans.commands.cores;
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

public class CommandManager implements CommandExecutor {

	/**
	 * onCommand returns at the first match, so insertion order decides which command wins when two
	 * share a name or alias.
	 */
	private ArrayList<coreBanCommand> cmds = new ArrayList<coreBanCommand>();

	static CommandManager instance = new CommandManager();
	public static CommandManager getInstance() { return instance; }

	public CommandManager() {
		cmds.add(new ban());
		cmds.add(new unban());
		cmds.add(new kick());
		cmds.add(new tempban());
		cmds.add(new cores());
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		ArrayList<String> argList = new ArrayList<>(Arrays.asList(args));
		for (coreBanCommand command : cmds) {
			if ((command.getName().equalsIgnoreCase(commandLabel))
					|| (command.getAlias() != null ? command.getAlias().equalsIgnoreCase(commandLabel) : command.getName().equalsIgnoreCase(commandLabel))) {
				// When a command uses permissions, either its own node or the catch-all node is
				// enough; commands that don't use permissions always pass.
				if (command.usePermissions() ? sender.hasPermission(command.getPerm()) || sender.hasPermission(new Permissions().all)
						: !command.usePermissions()) {
					// A call with no arguments never reaches the command; the sender gets the
					// usage line instead.
					if (args.length != 0) {
						try {
							command.onCommand(sender, argList.toArray(new String[argList.size()]));
						} catch (Exception e) {
							sender.sendMessage(ChatColor.DARK_GRAY + "[" +ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY +
									"] " + ChatColor.RED + "An error has occurred.");
							e.printStackTrace();
						}
					} else {
						MessageManager.getInstance().sendInsuficientArgs(sender, command.getName(), command.getArgs());
					}
				} else {
					MessageManager.getInstance().sendErrorMessage(sender, " No Permission");
				}
				return true;
			}
		}
		sender.sendMessage(ChatColor.DARK_GRAY + "[" +ChatColor.GREEN + "CleanBans" + ChatColor.DARK_GRAY + "]" + ChatColor.RED
				+ " Invalid command!");
		// Returning true on every path stops Bukkit from also printing the plugin.yml usage text.
		return true;
	}
	
	public void showHelp(CommandSender sender) {
		for (coreBanCommand command : cmds) {
			sender.sendMessage(ChatColor.GREEN + "   -   " + ChatColor.AQUA + "/" +
					command.getName() + (command.getArgs() == null ? " " : " " + command.getArgs() + " ") + ChatColor.DARK_AQUA + command.getDescription());
		}
	}
}
