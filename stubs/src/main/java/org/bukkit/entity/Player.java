// Stand-in for the Bukkit API: an online player and the potion effects on it.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	public final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public Player(String name, Server server) {
		super(name, server);
	}

	public String getDisplayName() {
		return getName();
	}

	public void addPotionEffect(PotionEffect effect) {
		// Always overwrites, whereas in Bukkit a weaker effect leaves a stronger one in place.
		effects.put(effect.type(), effect);
		System.out.println(getName() + " gains " + effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		if(effects.remove(type) != null)
			System.out.println(getName() + " loses " + type);
	}
}
