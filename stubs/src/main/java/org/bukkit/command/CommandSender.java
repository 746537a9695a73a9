// Stand-in for the Bukkit API: the console or a player, who types commands and receives messages.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Server server;

	public CommandSender(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}
}
