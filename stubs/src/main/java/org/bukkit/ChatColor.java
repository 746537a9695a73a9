// Stand-in for the Bukkit API: the colour codes of chat messages.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
