/* Stand-in for a Bukkit server's player: no Minecraft server is rebuilt here. */
package standin;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

/** A player holding a set of permission nodes; what the player is sent prints on the server's output. */
public class StandInPlayer implements Player {
	private final ConsoleServer server;
	private final String name;
	private final Set<String> permissions;

	public StandInPlayer(ConsoleServer server, String name, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) { server.print("to " + name + ": " + message); }

	public String getName() { return name; }

	public boolean hasPermission(String node) { return permissions.contains(node); }

	public boolean hasPermission(Permission perm) { return hasPermission(perm.getName()); }

	/** The player goes offline, and the kick screen prints. */
	public void kickPlayer(String message) {
		server.leave(this);
		server.print(name + " was kicked: " + message);
	}
}
