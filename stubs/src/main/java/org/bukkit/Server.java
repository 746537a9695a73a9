// Stand-in for the Bukkit API and a Minecraft server: loads the plugin and hands it typed commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final CommandSender console = new CommandSender("CONSOLE", this);
	public final JavaPlugin plugin;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<?, ?> commands;

	public Server(File pluginsFolder, String... names) throws Exception {
		for (String name : names)
			players.put(name, new Player(name, this));
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.load(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values())
			if(player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length()))
				found = player;
		return found;
	}

	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		// An unknown command is only printed to standard output and never reaches the sender's
		// messages, unlike Bukkit. A false onCommand result always sends "/label" here, even where
		// Bukkit would send a usage that plugin.yml declares.
		if(sender == null || words.length < 2 || !commands.containsKey(words[1]))
			System.out.println("Unknown sender or command: " + line);
		else if(!plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length)))
			sender.sendMessage("/" + words[1]);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.dispatch(in.nextLine());
		server.plugin.onDisable();
	}
}
