/*
 * Keeps the kit menu's layout in Menu.yml. LoadMenu writes defaults for the title, the size and
 * one sample entry under Items.0, and IntMenu caches the size and title.
 */
package de.Briberio.SkyPvP.FileManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class MenuKits {
	
	public static int größe;
	public static String name;
	
	public static File file = new File("plugins/SkyPvP", "Menu.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void SaveFile(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void LoadMenu(){
		cfg.addDefault("Kits.Inventory.Name", "&cTake a Kit :)");
		cfg.addDefault("Kits.Inventory.size", 9);
		cfg.addDefault("Kits.Inventory.Items.0.Name", "&aKit 1");
		cfg.addDefault("Kits.Inventory.Items.0.ID", 272);
		cfg.addDefault("Kits.Inventory.Items.0.SupID", 0);
		cfg.addDefault("Kits.Inventory.Items.0.Amout", 1);
		
		cfg.options().copyDefaults(true);
		SaveFile();
	}
	
	public static void IntMenu(){
		// The default is 9, which is one row of inventory slots.
		größe = cfg.getInt("Kits.Inventory.size");
		// LoadMenu has to run first, since an absent title gives null and the replace call would
		// then fail.
		name =cfg.getString("Kits.Inventory.Name").replace("&", "§");
	}

}
