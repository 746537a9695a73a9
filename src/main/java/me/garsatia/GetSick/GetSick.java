/*
 * Bukkit plugin that handles the "sick" and "cure" commands by adding or removing confusion,
 * hunger and poison potion effects on the sender or on a named online player. On enable, a marker
 * file in the data folder decides whether the three "Effects" config keys get their default
 * values. The command handler reads those keys as strings and compares them with "true".
 * InfinateSickness chooses long or short durations, while HungerFromSickness and HurtFromSick
 * switch the hunger and poison effects on or off.
 */
package me.garsatia.GetSick;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GetSick extends JavaPlugin{
	public final Logger logger = Logger.getLogger("Minecraft");
	public static GetSick plugin;

	@Override
	public void onDisable() {

	}

	@Override
	public void onEnable() { 

		// The first save writes the current config out, setupConfig may then set defaults on the
		// same in-memory config, and the second save persists whatever it set.
		try {
			// Save config file
			saveConfig();
			// Make sure config is setup
			setupConfig(getConfig());
			// Save config settings
			saveConfig();
		} catch (Exception e) {
			// Any failure, such as an IOException while creating the marker file, is only printed,
			// and the plugin still finishes enabling.
			e.printStackTrace();
		}
	}



	/**
	 * Returns true for zero or one argument and false for two or more, so Bukkit shows the
	 * command's usage text in that case. With zero arguments from a non-player sender, nothing
	 * happens but true is still returned.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(command.getName().equalsIgnoreCase("sick"))
		{
			if(args.length == 0)
			{
				if(sender instanceof Player)
				{
					Player player = (Player) sender;

					sender.sendMessage(ChatColor.GRAY + "You have made yourself sick!");
					// Durations are in ticks at 20 per second, so 500 ticks is 25 seconds.
					// Amplifier 3 is effect level 4 and amplifier 1 is level 2.
					if(getConfig().getString("Effects.InfinateSickness").equals("true"))
					{
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 5000000, 3));
						if(getConfig().getString("Effects.HungerFromSickness").equals("true"))
							player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 5000000, 1));
						if(getConfig().getString("Effects.HurtFromSick").equals("true"))
							player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500000, 1));
					}	else 
					{
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 3));
						if(getConfig().getString("Effects.HungerFromSickness").equals("true"))
							player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 500, 1));
						if(getConfig().getString("Effects.HurtFromSick").equals("true"))
							player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500, 1));
					}
				}
			}	else if(args.length == 1) 
			{

				// getPlayer resolves an online player by name and yields null when none matches,
				// which leads to the "not online" reply.
				Player targetPlayer = sender.getServer().getPlayer(args[0]);
				if(sender.getServer().getPlayer(args[0]) != null)
				{	
					sender.sendMessage(ChatColor.GRAY + "You have made " + targetPlayer.getName() + " sick!");
					if(getConfig().getString("Effects.InfinateSickness").equals("true"))
					{
						targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500000, 3));	
						if(getConfig().getString("Effects.HungerFromSickness").equals("true"))
							targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 500000, 1));
						targetPlayer.sendMessage(ChatColor.GRAY + "You have been made sick by "+ sender.getName() + "!");				
						if(getConfig().getString("Effects.HurtFromSick").equals("true"))
							targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500000, 1));
					}	else 
					{
						targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 3));	
						if(getConfig().getString("Effects.HungerFromSickness").equals("true"))
							targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 500, 1));
						targetPlayer.sendMessage(ChatColor.GRAY + "You have been made sick by "+ sender.getName() + "!");
						if(getConfig().getString("Effects.HurtFromSick").equals("true"))
							targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500, 1));
					}
				}else{
					sender.sendMessage(ChatColor.DARK_RED + "Player not online!");
				}
			}
		} else if(command.getName().equalsIgnoreCase("cure"))
		{
			if(args.length == 0)
			{
				if(sender instanceof Player)
				{
					Player player = (Player) sender;
					
					// Confusion and hunger are removed whatever the config says. Poison is removed
					// only when HurtFromSick is "true".
					player.removePotionEffect(PotionEffectType.CONFUSION);
					player.removePotionEffect(PotionEffectType.HUNGER);
					if(getConfig().getString("Effects.HurtFromSick").equals("true"))
					{
						player.removePotionEffect(PotionEffectType.POISON);
					}
					sender.sendMessage(ChatColor.GRAY + "You have been cured of your sickness!");
				}
			}	else if(args.length == 1) 
			{
				Player targetPlayer = sender.getServer().getPlayer(args[0]);
				if(sender.getServer().getPlayer(args[0]) != null)
				{			

					targetPlayer.removePotionEffect(PotionEffectType.CONFUSION);
					targetPlayer.removePotionEffect(PotionEffectType.HUNGER);
					if(getConfig().getString("Effects.HurtFromSick").equals("true"))
						targetPlayer.removePotionEffect(PotionEffectType.POISON);
					// Unlike the sick branch, which uses getName, this reply uses the target's
					// display name.
					sender.sendMessage(ChatColor.GRAY + "You have cured " + targetPlayer.getDisplayName() + "!");
					targetPlayer.sendMessage(ChatColor.GRAY + "You have been cured of your sickness by " + sender.getName() +"!");				
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "Player not found!");
				}

			}
		}
		return args.length < 2;
	}

	/**
	 * RESET.FILE records that defaults have already been written. While it exists, edited values
	 * survive restarts. Deleting it restores the three defaults on the next enable. The values are
	 * stored as strings because onCommand compares getString results with "true".
	 */
	private void setupConfig(FileConfiguration config) throws IOException {
		// If the RESET.FILE doesn't exist then we need to setup the config
		if(!new File(getDataFolder(), "RESET.FILE").exists())
		{
			// Setup config...
			config.set("Effects.HurtFromSick", "true");
			config.set("Effects.InfinateSickness", "false");
			config.set("Effects.HungerFromSickness", "true");
			
			// Now that we have setup the config create RESET.FILE
			new File(getDataFolder(), "RESET.FILE").createNewFile();
		}
	}
}
