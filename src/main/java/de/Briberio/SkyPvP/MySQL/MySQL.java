/*
 * Holds the MySQL settings and one shared Connection in static fields. setStandardMySQL writes any
 * missing settings to MySQL.yml, readMySQL copies them into the fields, connect opens con from
 * those fields, and createTable makes Stats. They must run in that order, because connect reads
 * the fields and createTable needs con. A failed connect only reports to the console and leaves
 * con null.
 */
package de.Briberio.SkyPvP.MySQL;

import de.Briberio.SkyPvP.FileManager.Messages;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The MySQL connection for the stats, with its settings in plugins/SkyPvP/MySQL.yml.
 */
public class MySQL {
	
	public static String host;
	public static int port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;
	
	public static File file = new File("plugins/SkyPvP", "MySQL.yml");
	/**
	 * Loaded once, when the class is first used; no code here reads the file again.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveFile(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setStandardMySQL(){
		cfg.addDefault("MySQL.Host", "localhost");
		cfg.addDefault("MySQL.Port", 3306);
		cfg.addDefault("MySQL.Database", "database");
		cfg.addDefault("MySQL.Username", "username");
		cfg.addDefault("MySQL.Password", "password");
		// copyDefaults makes the save add the default for each key the file lacks, while values an
		// admin set stay.
		cfg.options().copyDefaults(true);
		saveFile();
	}
	
	public static void readMySQL(){
		host = cfg.getString("MySQL.Host");
		port = cfg.getInt("MySQL.Port");
		database = cfg.getString("MySQL.Database");
		username = cfg.getString("MySQL.Username");
		password = cfg.getString("MySQL.Password");
	}
	
	public static void connect(){
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
			Bukkit.getConsoleSender().sendMessage(Messages.pr + "§aMySQL connected.");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(Messages.pr + "§4MySQL could not connect: " + e.getMessage());
		}
	}
	
	public static void createTable(){
		// A null con means connect failed or never ran, so the step is skipped instead of
		// throwing.
		if(con == null) {
			return;
		}
		try {
			con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS Stats (UUID VARCHAR(100), KILLS INT, DEATHS INT)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
