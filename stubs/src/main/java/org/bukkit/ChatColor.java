/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
