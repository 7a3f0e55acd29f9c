/*
 * Supplies the chat and scoreboard texts the plugin shows, taken from Messages.yml. LoadMessages
 * registers an English default for each key, copies any missing ones into the file and saves it.
 * IntConfig then turns each text into a ready string: it converts & colour codes to § and puts the
 * prefix in front of the chat messages. Changes to cfg only reach these static fields when
 * IntConfig runs again, so it must follow LoadMessages and any later reload of the file.
 */
package de.Briberio.SkyPvP.FileManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	
	//Strings
	public static String pr;
	/**
	 * After IntConfig each field holds the final display text. Bracketed tokens such as [Player],
	 * [Sec], [Streak] and [Kills] are kept literally and are not filled in here.
	 */
	public static String noperms;
	public static String disw;
	public static String spawns;
	public static String nospawn;
	public static String spawnd;
	public static String tele;
	public static String telem;
	public static String deathk;
	public static String death;
	public static String streak;
	public static String join;
	public static String leave;
	public static String sb;
	public static String kills;
	public static String deaths;
	public static String kdr;
	public static String np;
	public static String cooldown;
	public static String cfgrel;

	public static File file = new File("plugins/SkyPvP", "Messages.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveFile(){
		try {
			cfg.save(file);
		} catch (IOException e) {
		e.printStackTrace();
	}
	}
	
	public static void LoadMessages(){
		// The trailing space in the prefix separates it from the message text joined onto it.
		cfg.addDefault("Messages.Prefix", "&7[&aSkyPvP&7] ");
		cfg.addDefault("Messages.no Permissions Message", "&4You dont have the Permissions for this Command.");
		cfg.addDefault("Messages.disabled world", "&4This command is not allowed in this world.");
		cfg.addDefault("Messages.Spawn set Message", "&aThe Spawn is set at your Location.");
		cfg.addDefault("Messages.no Spawn Message", "&4Pls contact a Admin the Spawn is missing.");
		cfg.addDefault("Messages.Spawn_CMD disabled", "&4This Command is disabled!");
		cfg.addDefault("Messages.teleporting Message", "You are teleporting in &6[Sec] secons &7. &cPls don´t move!");
		cfg.addDefault("Messages.teleporting moving Message", "&cYou have moved your location. Teleporting is cancled.");
		cfg.addDefault("Messages.Death Message (killed by Player)", "The Player &c[Player] &7was killed by &6[Killer]&7.");
		cfg.addDefault("Messages.Death Message", "The Player &c[Player] &7is died.");
		cfg.addDefault("Messages.Kill Streak Message", "The Player &c[Player] &7has a [Streak] KillStreak.");
		cfg.addDefault("Messages.Join Message", "The Player &6[Player] &7joined the game.");
		cfg.addDefault("Messages.Quit Message", "The Player &6[Player] &7quitet the game.");
		cfg.addDefault("Messages.ScoreBoard Name", "&5Your Stats");
		cfg.addDefault("Messages.ScoreBoard Stats Kills", "&6Kills: &7[Kills]");
		cfg.addDefault("Messages.ScoreBoard Stats Deaths", "&6Deaths: &7[Deaths]");
		cfg.addDefault("Messages.ScoreBoard Stats KDR", "&6KDR: &7[KDR]");
		cfg.addDefault("Messages.no Player Message", "&4You aren´t a Player!");
		cfg.addDefault("Messages.Cooldown Message", "&7You &4&lcant &7use the Kit now.");
		cfg.addDefault("Messages.Configs reloded Message", "&7You have reloded all Configs from SkyPvP.");
		cfg.options().copyDefaults(true);
		saveFile();
	}
	
	public static void IntConfig(){
		// This line must run first, because each prefixed message below joins onto the converted
		// pr. With the defaults, pr becomes "§7[§aSkyPvP§7] ", and noperms then starts with that,
		// followed by "§4You dont have...".
		pr = cfg.getString("Messages.Prefix").replace("&", "§");
		// The replace applies only to the message itself, but pr is already converted. Every & in
		// the result therefore ends up as §, including any meant as a literal ampersand.
		noperms = pr+ cfg.getString("Messages.no Permissions Message").replace("&", "§");
		disw = pr+ cfg.getString("Messages.disabled world").replace("&", "§");
		spawns = pr+ cfg.getString("Messages.Spawn set Message").replace("&", "§");
		nospawn = pr+ cfg.getString("Messages.no Spawn Message").replace("&", "§");
		spawnd = pr+ cfg.getString("Messages.Spawn_CMD disabled").replace("&", "§");
		tele = pr+ cfg.getString("Messages.teleporting Message").replace("&", "§");
		telem = pr+ cfg.getString("Messages.teleporting moving Message").replace("&", "§");
		deathk = pr+ cfg.getString("Messages.Death Message (killed by Player)").replace("&", "§");
		death = pr+ cfg.getString("Messages.Death Message").replace("&", "§");
		streak = pr+ cfg.getString("Messages.Kill Streak Message").replace("&", "§");
		join = pr+ cfg.getString("Messages.Join Message").replace("&", "§");
		leave = pr+ cfg.getString("Messages.Quit Message").replace("&", "§");
		// The scoreboard title and the three stat lines below it are built without the prefix,
		// unlike the chat messages.
		sb= cfg.getString("Messages.ScoreBoard Name").replace("&", "§");
		kills= cfg.getString("Messages.ScoreBoard Stats Kills").replace("&", "§");
		deaths= cfg.getString("Messages.ScoreBoard Stats Deaths").replace("&", "§");
		kdr= cfg.getString("Messages.ScoreBoard Stats KDR").replace("&", "§");
		np= pr+cfg.getString("Messages.no Player Message").replace("&", "§");
		cooldown= pr+cfg.getString("Messages.Cooldown Message").replace("&", "§");
		cfgrel = pr+cfg.getString("Messages.Configs reloded Message").replace("&", "§");
	}

}
