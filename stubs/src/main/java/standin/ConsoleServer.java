/*
 * Stand-in for a Bukkit server, which is not rebuilt here: it loads the plug-in that plugin.yml on
 * the classpath names and reads lines from standard input until stop or end of input:
 *   join NAME [PERMISSION ...]   a player logs in holding those nodes
 *   NAME: COMMAND [ARGS]         that online player types /COMMAND ARGS
 *   COMMAND [ARGS]               the console types it
 * Its one argument is the server's folder; the plug-in's data goes in plugins/<name>/ there.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server {
	private final File folder;
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private JavaPlugin plugin;

	/** The console: named CONSOLE, holding every permission. */
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { print("to CONSOLE: " + message); }

		public String getName() { return "CONSOLE"; }

		public boolean hasPermission(String name) { return true; }

		public boolean hasPermission(Permission perm) { return true; }
	};

	public ConsoleServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) { print("[" + record.getLevel() + "] " + record.getMessage()); }

			public void flush() { }

			public void close() { }
		});
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File(args.length > 0 ? args[0] : "server"), System.out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.handle(line);
		}
		server.disable();
	}

	/** Creates the main class that plugin.yml names and enables it. */
	public void enable() throws Exception {
		Bukkit.setServer(this);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	public void disable() { plugin.onDisable(); }

	/** Carries out one console line. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].equals("join") && words.length > 1) {
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].endsWith(":") && words.length > 1) {
			String name = words[0].substring(0, words[0].length() - 1);
			Player player = getPlayer(name);
			if (player == null) {
				print(name + " is not online");
			} else {
				command(player, Arrays.copyOfRange(words, 1, words.length));
			}
		} else {
			command(console, words);
		}
	}

	private void join(String name, String[] permissions) {
		Player player = new StandInPlayer(this, name, new HashSet<>(Arrays.asList(permissions)));
		PlayerLoginEvent event = new PlayerLoginEvent(player);
		try {
			pluginManager.callEvent(event);
		} catch (ReflectiveOperationException e) {
			print("Exception in a login listener: " + e.getCause());
		}
		if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
			online.put(name.toLowerCase(), player);
			print(name + " joined");
		} else {
			print(name + " was refused: " + event.getKickMessage());
		}
	}

	/** Finds the command by its plugin.yml name or alias and hands on the typed label. */
	private void command(CommandSender sender, String[] words) {
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			print("Unknown command: " + words[0]);
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			print("Exception in /" + words[0] + ": " + e);
		}
	}

	void leave(Player player) { online.remove(player.getName().toLowerCase()); }

	void print(String line) {
		out.println(line);
		out.flush();
	}

	public Player getPlayer(String name) { return online.get(name.toLowerCase()); }

	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }

	public Logger getLogger() { return logger; }

	public PluginManager getPluginManager() { return pluginManager; }
}
