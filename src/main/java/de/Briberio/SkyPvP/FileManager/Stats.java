/*
 * Stores kill and death counts for each player in Stats.yml, under the keys <name>.Kills and
 * <name>.Deaths. Every set, add and remove writes the whole file at once. The add and remove
 * methods read the current count first, so a name with no entry starts from 0; for example, adding
 * 2 kills for a new name stores 2.
 */
package de.Briberio.SkyPvP.FileManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Stats {
	
	public static File file = new File("plugins/SkyPvP", "Stats.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveFile(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setKills(String name, int amount){
		cfg.set(name + ".Kills", amount);
		saveFile();
	}
	
	public static void addKills(String name, int amount){
		// The sum is stored as a plain int and is saved at once, so each call costs a full file
		// write.
		cfg.set(name + ".Kills", getKills(name)+amount);
		saveFile();
	}
	
	public static void removeKills(String name, int amount){
		cfg.set(name + ".Kills", getKills(name)-amount);
		saveFile();
	}
	
	public static Integer getKills(String name){
		// An absent key returns 0, and the int is boxed to Integer.
		return cfg.getInt(name + ".Kills");
	}
	
	public static void setDeaths(String name, int amount){
		cfg.set(name + ".Deaths", amount);
		saveFile();
	}
	
	public static void addDeaths(String name, int amount){
		cfg.set(name + ".Deaths", getDeaths(name)+amount);
		saveFile();
	}
	
	public static void removeDeaths(String name, int amount){
		cfg.set(name + ".Deaths", getDeaths(name)-amount);
		saveFile();
	}
	
	/**
	 * This reads the same way as getKills, returning 0 when the name has no Deaths entry.
	 */
	public static Integer getDeaths(String name){
		return cfg.getInt(name + ".Deaths");
	}

}
