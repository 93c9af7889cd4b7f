/* Stand-in for the Bukkit API: no Bukkit jar is served by the registry here. */
package org.bukkit.event;

public interface Listener {
}
