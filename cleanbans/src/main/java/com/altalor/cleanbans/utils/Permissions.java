/*
 * The plugin's permission nodes, one field each; clean.* stands for all of them wherever a command
 * checks it beside its own node.
 */
package com.altalor.cleanbans.utils;

import org.bukkit.permissions.Permission;

public class Permissions {
	public Permission all = new Permission("clean.*");
	public Permission ban = new Permission("clean.ban");
	public Permission unban = new Permission("clean.unban");
	public Permission tempban = new Permission("clean.tempban");
	public Permission kick = new Permission("clean.kick");
	public Permission notify = new Permission("clean.notify");
	public Permission reload = new Permission("clean.reload");
	public Permission getReport = new Permission("clean.getreport");
	public Permission inspect = new Permission("clean.inspect");
	public Permission warn = new Permission("clean.warn");
	public Permission report = new Permission("clean.report");
	public Permission clearchat = new Permission("clean.clearchat");
}
