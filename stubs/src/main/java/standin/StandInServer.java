// The stand-in Minecraft server: it loads each plugins/*.jar of its working folder (the tests load a plugin
// from their class path the same way), then takes player actions from the console, one line each, and
// prints what they produce. README.md lists the lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final File folder;
	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** A server in folder, printing to out; MassiveCore and Factions count as loaded. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.server = new Server(out);
		Bukkit.setServer(server);
		MPlayer.reset();
		server.getPluginManager().addPlugin("MassiveCore", new JavaPlugin() {
		});
		server.getPluginManager().addPlugin("Factions", new JavaPlugin() {
		});
	}

	public static void main(String[] args) throws Exception {
		StandInServer standIn = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		// Jars load in listing order with no depend check, unlike Bukkit, which orders plugins by
		// their dependencies.
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			standIn.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			standIn.handle(line);
		}
		standIn.stop();
	}

	/** Reads plugin.yml through the loader, creates its main class with its data folder and commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, PluginCommand> own = new HashMap<>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			declared.forEach((command, entries) -> own.put(command.toLowerCase(),
					new PluginCommand(command, entries == null ? "" : String.valueOf(entries.getOrDefault("usage", "")))));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + name), own);
		commands.putAll(own);
		server.getPluginManager().addPlugin(name, plugin);
		plugins.add(plugin);
		server.print("[" + name + "] Enabling " + name + " v" + description.get("version"));
		// Only onEnable is called here; Bukkit calls onLoad first.
		plugin.onEnable();
	}

	/** Takes one console line; README.md lists them. */
	public void handle(String line) {
		String[] words = line.trim().split(" +", 3);
		try {
			if (words[0].startsWith("/")) {
				command(server.getConsoleSender(), line.trim().substring(1));
			} else if (words.length > 1 && !handleServerLine(words)) {
				handlePlayerLine((CraftPlayer) server.players.get(words[0]), line.trim().substring(words[0].length()).trim());
			}
		} catch (RuntimeException e) {
			server.print("Could not take \"" + line + "\": " + e);
		}
	}

	private boolean handleServerLine(String[] words) {
		switch (words[0]) {
		case "join":
			if (!server.players.containsKey(words[1])) {
				server.players.put(words[1], new CraftPlayer(words[1], new Location(server.world, 0, 64, 0)));
				// The join and quit events carry no player, unlike Bukkit's, which name the player
				// who joins or leaves.
				server.getPluginManager().callEvent(new PlayerJoinEvent());
			}
			return true;
		case "quit":
			if (server.players.containsKey(words[1])) {
				server.getPluginManager().callEvent(new PlayerQuitEvent());
				server.players.remove(words[1]);
			}
			return true;
		case "op":
			server.ops.add(words[1]);
			return true;
		case "deop":
			server.ops.remove(words[1]);
			return true;
		case "time":
			server.world.setTime(Long.parseLong(words[2]));
			return true;
		case "faction":
			MPlayer.get(words[1]).setFaction(words[2]);
			return true;
		default:
			return false;
		}
	}

	private void handlePlayerLine(CraftPlayer player, String action) {
		if (player == null) {
			throw new IllegalArgumentException("no such player online");
		}
		if (action.startsWith("/")) {
			command(player, action.substring(1));
			return;
		}
		String[] words = action.split(" ", 5);
		if (words[0].equals("chat")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, action.substring(5));
			server.getPluginManager().callEvent(chat);
			// The line is printed even if a handler cancelled the chat, and the event runs on the
			// console thread, whereas Bukkit fires player chat asynchronously and does not send
			// cancelled chat.
			server.print("<" + player.getName() + "> " + chat.getMessage());
			return;
		}
		if (!Arrays.asList("sign", "look", "click").contains(words[0]) || words.length < 4) {
			throw new IllegalArgumentException("no such action");
		}
		Block block = server.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
		if (words[0].equals("sign")) {
			block.setType(Material.SIGN_POST);
			String[] lines = Arrays.copyOf((words.length > 4 ? words[4] : "").split("\\|", -1), 4);
			Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
			SignChangeEvent change = new SignChangeEvent(block, player, lines);
			server.getPluginManager().callEvent(change);
			block.setLines(change.getLines());
		} else if (words[0].equals("look")) {
			player.lookAt(block);
		} else {
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		}
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Waits for the scheduled tasks, then disables the plugins. */
	public void stop() throws InterruptedException {
		// Pending tasks are awaited for up to a minute; Bukkit instead cancels each plugin's tasks
		// when it disables that plugin.
		server.getScheduler().shutdown();
		// Plugins are disabled in load order, while Bukkit disables them in reverse.
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		server.print("Stopped");
	}
}
