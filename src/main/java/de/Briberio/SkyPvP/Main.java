/*
 * Plugin entry point. onEnable stores the instance for getInstance and loads the message, config,
 * kit and menu files, then runs their Int methods. It then registers twelve listeners, logs a
 * banner to the console and binds the command executors. When Config.Use MySQL is true it also
 * reads the MySQL settings, connects and creates the table. The static lists hold player names
 * shared across classes, and Spawn_CMD uses moving for pending spawn teleports.
 */
package de.Briberio.SkyPvP;

import de.Briberio.SkyPvP.Commands.Kits_CMD;
import de.Briberio.SkyPvP.Commands.SetSpawn_CMD;
import de.Briberio.SkyPvP.Commands.SkyPvP_CMD;
import de.Briberio.SkyPvP.Commands.Spawn_CMD;
import de.Briberio.SkyPvP.Commands.Stats_CMD;
import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Kits;
import de.Briberio.SkyPvP.FileManager.MenuKits;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Listener.BlockBreakListener;
import de.Briberio.SkyPvP.Listener.BlockPlaceListener;
import de.Briberio.SkyPvP.Listener.DeathListener;
import de.Briberio.SkyPvP.Listener.EntityDamageByEnityListener;
import de.Briberio.SkyPvP.Listener.EntityDamageListener;
import de.Briberio.SkyPvP.Listener.FoodLevelChangeListener;
import de.Briberio.SkyPvP.Listener.InteractListener;
import de.Briberio.SkyPvP.Listener.InventoryClickListener;
import de.Briberio.SkyPvP.Listener.ItemFrameListener;
import de.Briberio.SkyPvP.Listener.JoinListener;
import de.Briberio.SkyPvP.Listener.LeaveListener;
import de.Briberio.SkyPvP.Listener.MoveListener;
import de.Briberio.SkyPvP.MySQL.MySQL;
import de.Briberio.SkyPvP.MySQL.SQL_Stats;

import java.sql.SQLException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Set as the first step of onEnable; getInstance returns null before that.
	 */
	public static Main m;

	/**
	 * Both lists key players by name and are not cleared in onDisable.
	 */
	public static ArrayList<String> cooldown = new ArrayList<String>();
	public static ArrayList<String> moving = new ArrayList<String>();
	public void onEnable()
	{
		m = this;
			
			// All Load calls run before any Int call. Config.cfg is read further down for the
			// MySQL switch, so this loading must come first.
			Messages.LoadMessages();
			Config.loadConfig();
			Kits.LoadKits();
		    MenuKits.LoadMenu();
			
			Kits.IntKits();
			Config.IntConfig();
			Messages.IntConfig();
		    MenuKits.IntMenu();
			
			
			// Each listener is registered under this plugin, so Bukkit unregisters it when the
			// plugin is disabled.
			PluginManager pm = Bukkit.getPluginManager();
			pm.registerEvents(new DeathListener(), this);
			pm.registerEvents(new EntityDamageByEnityListener(), this);
			pm.registerEvents(new EntityDamageListener(), this);
			pm.registerEvents(new FoodLevelChangeListener(), this);
			pm.registerEvents(new InventoryClickListener(), this);
			pm.registerEvents(new ItemFrameListener(), this);
			pm.registerEvents(new MoveListener(), this);
			pm.registerEvents(new JoinListener(), this);
			pm.registerEvents(new LeaveListener(), this);
			pm.registerEvents(new InteractListener(), this);
			pm.registerEvents(new BlockBreakListener(), this);
			pm.registerEvents(new BlockPlaceListener(), this);
			
			Bukkit.getConsoleSender().sendMessage("§b+------------------------------+");
			Bukkit.getConsoleSender().sendMessage("§b|                              |");
			Bukkit.getConsoleSender().sendMessage("§b|         §6SkyPvP               §b|");
			Bukkit.getConsoleSender().sendMessage("§b|         §cBy Morvan            §b|");
			Bukkit.getConsoleSender().sendMessage("§b|         §aVersion: "+ this.getDescription().getVersion() +"         §b|");
			Bukkit.getConsoleSender().sendMessage("§b|                              |");
			Bukkit.getConsoleSender().sendMessage("§b+------------------------------+");
			
			
			//CMDs
			getCommand("spawn").setExecutor(new Spawn_CMD());
			// getCommand returns null for a name not declared in plugin.yml, so each of these
			// command names must be declared there.
			getCommand("kits").setExecutor(new Kits_CMD());
			getCommand("setspawn").setExecutor(new SetSpawn_CMD());	
			getCommand("stats").setExecutor(new Stats_CMD());	
			// SkyPvP_CMD receives this instance so it can read the version from the plugin
			// description.
			getCommand("skypvp").setExecutor(new SkyPvP_CMD(this));		
				
			// Called unconditionally, before the Use MySQL switch is read.
			MySQL.setStandardMySQL();
			if (Config.cfg.getBoolean("Config.Use MySQL") == true)
			{
				// These three steps run in this order, and only when the switch is true.
				MySQL.readMySQL();
				MySQL.connect();
				MySQL.createTable();	
				// Runs on the main thread with no initial delay and repeats every 600 ticks, which
				// is 30 seconds at 20 ticks per second. Each run prints the SQL death count for
				// one fixed player name to standard output.
				Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				
				public void run()
				{
					System.out.println("Debug: " + SQL_Stats.getDeaths(Bukkit.getOfflinePlayer("TestPLayerName").getUniqueId().toString()));
				}
			}, 0, 600);
		}
	}
	// Closes the MySQL connection, so a reload doesn't leave it open.
	public void onDisable()
	{
		if (MySQL.con != null)
		{
			try {
				MySQL.con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Gives static access to the plugin, for example to Spawn_CMD, which needs it to schedule its
	 * delayed task.
	 */
	public static Main getInstance() {
		return m;
		
	}
	}
