// Stand-in for the Bukkit API: an effect of a type, for a duration in ticks, at an amplifier.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
