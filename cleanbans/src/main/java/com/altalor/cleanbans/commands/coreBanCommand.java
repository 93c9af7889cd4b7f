/*
 * Base type for the moderation commands, holding a name, description, usage text, permission,
 * alias and permission flag that subclasses fix in their constructors, with onCommand left for
 * each subclass to implement.
 */
package com.altalor.cleanbans.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public abstract class coreBanCommand {
	private String name;
	private String desc;
	private String args;
	private String alias;
	private boolean usePermissions;
	private Permission perm;

	/**
	 * The flag arrives boxed and is unboxed into the field, so passing null throws
	 * NullPointerException.
	 */
	public coreBanCommand(String name, String desc, String args, Permission perm, String alias, Boolean usePermissions) {
		this.name = name;
		this.desc = desc;
		this.args = args;
		this.perm = perm;
		this.alias = alias;
		this.usePermissions = usePermissions;
	}

	public String getName() { return this.name; }

	public boolean usePermissions() { return usePermissions; }

	public String getDescription() { return this.desc; }

	public String getArgs() { return this.args; }

	public String getAlias() { return this.alias; }
	
	public Permission getPerm() { return this.perm; }

	public abstract void onCommand(CommandSender sender, String[] args);
}
