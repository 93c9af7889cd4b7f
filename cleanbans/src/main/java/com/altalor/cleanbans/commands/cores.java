/*
 * Handles the banmanager command, alias bm: help lists the commands and reload reloads the
 * configuration for senders with the reload permission.
 */
package com.altalor.cleanbans.commands;

import com.altalor.cleanbans.managers.CommandManager;
import com.altalor.cleanbans.managers.MessageManager;
import com.altalor.cleanbans.managers.SettingsManager;
import com.altalor.cleanbans.utils.Permissions;

import org.bukkit.command.CommandSender;

public class cores extends coreBanCommand {

	public cores() {
		// No permission object is given and the flag is off, so the only check is the one on reload.
		super("banmanager", "Commands", "<help|update|reload>", null, "bm", false);
	}

	@Override
	public void onCommand(CommandSender sender, String[] args) {
		if (args[0].equalsIgnoreCase("help")) {
			CommandManager.getInstance().showHelp(sender);
		} else if (args[0].equalsIgnoreCase("reload") && sender.hasPermission(new Permissions().reload)) {
			SettingsManager.getInstance().reloadConfig();
			MessageManager.getInstance().sendMessage(sender, "Configuration Reloaded!");
		}
	}
}
