/*
 * Manages Kits.yml, which defines the item that opens the kit menu and, for each kit, its
 * permission, cooldown and item list. LoadKits fills in the defaults and saves them. IntKits then
 * caches the opener's display name with its colour codes converted.
 */
package de.Briberio.SkyPvP.FileManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;

public class Kits {
	
	public static String KitMenun;
	public static String Item;
	public static int size;
	public static Inventory kits;
	
	public static File file = new File("plugins/SkyPvP", "Kits.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveFile(){
		try {
			cfg.save(file);
		} catch (IOException e) {
		e.printStackTrace();
	}
	}
	
	public static void LoadKits(){
		cfg.addDefault("Kits.Open Kit Menu Item", 54);
		cfg.addDefault("Kits.Open Kit Menu Item Name", "&aKits");
		cfg.addDefault("Kits.Kit 1.Permissons", "SkyPvP.kit1");
		cfg.addDefault("Kits.Kit 1.CoolDown", 60);
		List<String> items = cfg.getStringList("Kits.Kit 1.Items (Schema: ID.SupID, Amount)");
		// Each entry has the form id:sub, amount, so "364:0, 16" asks for sixteen of id 364 with
		// sub id 0.
		items.add("272:0, 1");
		items.add("364:0, 16");
		items.add("298:0, 1");
		items.add("299:0, 1");
		items.add("300:0, 1");
		items.add("301:0, 1");
		
		cfg.addDefault("Kits.Kit 1.Items (Schema: ID:SupID, Amount)", items);
		
		cfg.options().copyDefaults(true);
		saveFile();
	}
	
	public static void IntKits(){
		// Every & becomes §, so "&aKits" turns into "§aKits".
		Item = cfg.getString("Kits.Open Kit Menu Item Name").replace("&", "§");
	}

}
