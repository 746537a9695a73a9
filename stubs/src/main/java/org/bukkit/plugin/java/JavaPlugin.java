// Stand-in for the Bukkit API: the base of a plugin, which keeps config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private File dataFolder;

	public void load(File dataFolder) throws IOException {
		this.dataFolder = dataFolder;
		File file = new File(dataFolder, "config.yml");
		// Unlike Bukkit, no defaults come from a config.yml bundled with the plugin, so a missing
		// key reads as null.
		if(file.exists())
			config.root.putAll(new Yaml().load(Files.readString(file.toPath())));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dataFolder.mkdirs();
		Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml(options).dump(config.root));
	}
}
