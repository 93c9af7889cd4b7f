/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.command;

/** A command of plugin.yml; its plug-in is its executor until setExecutor is called. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor owner) {
		super(name);
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
