/*
 * Holds the plugin's main settings in Config.yml under plugins/SkyPvP, which is read when the
 * class is first used. loadConfig registers a default for every setting, copies any missing ones
 * into the file and writes it back. IntConfig then caches four of the values in static fields.
 * loadConfig has to run before IntConfig, because keys found neither in the file nor among the
 * defaults read as 0 or false.
 */
package de.Briberio.SkyPvP.FileManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	public static int teleporttime;
	
	public static int platew;
	public static int plateh;
	public static boolean getchest;
	
	public static File file = new File("plugins/SkyPvP", "Config.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveFile(){
		try {
			cfg.save(file);
		} catch (IOException e) {
		// Failures are only printed, so the caller is not told and the values in memory stay as
		// they were.
		e.printStackTrace();
	}
	}
	
	public static void loadConfig(){
		cfg.addDefault("Config.Use MySQL", false);		
		// The default list is built from whatever list is already stored, plus the two world
		// names. copyDefaults never replaces a stored value, so a list that already exists in the
		// file stays as written.
		List<String> worlds = cfg.getStringList("Config.Enable Worlds");
		worlds.add("world");
		worlds.add("world_the_end");
		cfg.addDefault("Config.Enable Worlds", worlds);		
		cfg.addDefault("Config.Free Frames Item Name", "&bFree Items");
		cfg.addDefault("Config.Build disable",true);
		cfg.addDefault("Config.get Kits Menu Item (on join and respawn)", true);
		cfg.addDefault("Config.Join Mesage active", true);
		cfg.addDefault("Config.Quit Mesage active", true);
		cfg.addDefault("Config.Kill Streak active", true);
		cfg.addDefault("Config.Kill Streak reward", 322);
		cfg.addDefault("Config.Auto respawn", true);
		cfg.addDefault("Config.Blood Efeckt active", true);
		cfg.addDefault("Config.Hunger", true);
		cfg.addDefault("Config.Spawn_CMD allowed", true);
		cfg.addDefault("Config.Spawn_CMD wait for teleport time(sec)", 5);
		cfg.addDefault("Config.cancel Fall Damage", true);
		cfg.addDefault("Config.Death Message", true);
		cfg.addDefault("Config.Item drop on Death", true);
		cfg.addDefault("Config.ScoreBoard active", true);
		cfg.addDefault("Config.Pressure Plat activee", true);
		cfg.addDefault("Config.Pressure Plat High", 1);
		cfg.addDefault("Config.Pressure Plat Wight", 1);
		cfg.options().copyDefaults(true);		
		saveFile();
	}
	
	public static void IntConfig(){
		// These reads fall back to the defaults registered in loadConfig, so with an untouched
		// file teleporttime is 5 and both plate sizes are 1.
		teleporttime = cfg.getInt("Config.Spawn_CMD wait for teleport time(sec)");
		platew = cfg.getInt("Config.Pressure Plat Wight");
		plateh = cfg.getInt("Config.Pressure Plat High");
		getchest = cfg.getBoolean("Config.get Kits Menu Item (on join and respawn)");
	}

}
