/*
 * Tests the GetSick plugin through the stub Server. Before each test, start() builds a server over
 * a fresh temporary plugins folder with players alpha and beta, then enables the plugin.
 * dispatch() takes lines of the form "sender command args", and the assertions read the effects
 * and messages that the stub players and console record. Calling start() again re-enables the
 * plugin over the same folder.
 */
package me.garsatia.GetSick;

import static org.bukkit.ChatColor.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GetSickTest {
	@TempDir
	File folder;
	Server server;
	Player alpha;

	@BeforeEach
	public void start() throws Exception {
		server = new Server(folder, "alpha", "beta");
		alpha = server.getPlayer("alpha");
	}

	/**
	 * Changes only the in-memory config, not config.yml, and the next dispatched command already
	 * sees the new value.
	 */
	private void set(String key, String value) {
		server.plugin.getConfig().set("Effects." + key, value);
	}

	@Test
	public void enablingWritesTheDefaultsOnlyWhileResetFileIsMissing() throws Exception {
		Path config = folder.toPath().resolve("GetSick/config.yml");
		// The quoted values show that the defaults are stored as strings, the same type that set()
		// stores.
		assertEquals("Effects:\n  HurtFromSick: 'true'\n  InfinateSickness: 'false'\n  HungerFromSickness: 'true'\n", Files.readString(config));
		Files.writeString(config, "Effects:\n  HurtFromSick: false\n");
		// Re-enabling while RESET.FILE exists leaves the edited file as it is.
		start();
		assertEquals("false", server.plugin.getConfig().getString("Effects.HurtFromSick"));
		assertTrue(new File(folder, "GetSick/RESET.FILE").delete());
		// With RESET.FILE gone, enabling writes the defaults again.
		start();
		assertEquals("true", server.plugin.getConfig().getString("Effects.HurtFromSick"));
	}

	@Test
	public void sickMakesThePlayerSickForAShortOrALongTime() {
		server.dispatch("alpha sick");
		assertEquals(Map.of(CONFUSION, new PotionEffect(CONFUSION, 500, 3), HUNGER, new PotionEffect(HUNGER, 500, 1), POISON, new PotionEffect(POISON, 500, 1)), alpha.effects);
		assertEquals(List.of(GRAY + "You have made yourself sick!"), alpha.messages);
		// Cleared so the second check shows that HUNGER is not added, since the stub would
		// otherwise keep the old entry.
		alpha.effects.clear();
		set("InfinateSickness", "true");
		set("HungerFromSickness", "false");
		server.dispatch("alpha sick");
		assertEquals(Map.of(CONFUSION, new PotionEffect(CONFUSION, 5000000, 3), POISON, new PotionEffect(POISON, 500000, 1)), alpha.effects);
	}

	@Test
	public void sickPlayerMakesTheOnlinePlayerSick() {
		// "AL" reaches alpha through getPlayer's case-insensitive prefix match.
		server.dispatch("beta sick AL");
		assertEquals(Set.of(CONFUSION, HUNGER, POISON), alpha.effects.keySet());
		assertEquals(List.of(GRAY + "You have been made sick by beta!"), alpha.messages);
		assertEquals(List.of(GRAY + "You have made alpha sick!"), server.getPlayer("beta").messages);
		// gamma is not a player, so the lookup finds no one.
		server.dispatch("console sick gamma");
		assertEquals(List.of(DARK_RED + "Player not online!"), server.console.messages);
	}

	@Test
	public void cureRemovesPoisonOnlyWhileHurtFromSickIsTrue() {
		server.dispatch("alpha sick");
		set("HurtFromSick", "false");
		server.dispatch("alpha cure");
		assertEquals(Set.of(POISON), alpha.effects.keySet());
		// Index 1 is used because index 0 holds the message from sick.
		assertEquals(GRAY + "You have been cured of your sickness!", alpha.messages.get(1));
		set("HurtFromSick", "true");
		server.dispatch("alpha cure");
		assertTrue(alpha.effects.isEmpty());
	}

	@Test
	public void curePlayerCuresTheOnlinePlayer() {
		server.dispatch("alpha sick");
		server.dispatch("console cure alpha");
		server.dispatch("console cure gamma");
		assertTrue(alpha.effects.isEmpty());
		assertEquals(GRAY + "You have been cured of your sickness by CONSOLE!", alpha.messages.get(1));
		// sick and cure report a missing player with different texts.
		assertEquals(List.of(GRAY + "You have cured alpha!", DARK_RED + "Player not found!"), server.console.messages);
	}
}
