/*
 * Handles deaths and respawns of players accepted by SkyPvP_Methoden.GetWorld. On death, onDeath
 * records kills and deaths in the file store or in MySQL, sets or hides the death message, can
 * force a respawn and can clear drops. onDeathStreak handles the same event on its own and counts
 * kill streaks in the static kills map, broadcasting and rewarding set counts. On respawn the kit
 * menu item is handed out and the respawn point is read from Spawn.yml.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Kits;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.FileManager.Stats;
import de.Briberio.SkyPvP.Main;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;
import de.Briberio.SkyPvP.MySQL.SQL_Stats;
import de.Briberio.SkyPvP.Util.ScoreBoardUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DeathListener implements Listener {

	/**
	 * Sends the client's respawn command on the player's connection 20 ticks after the call. This
	 * skips the death screen, and the scheduler runs it on the main thread.
	 */
	public static void respawn(final Player p) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {

			@Override
			public void run() {
				PacketPlayInClientCommand packet = new PacketPlayInClientCommand(
						PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN);
				((CraftPlayer) p).getHandle().playerConnection.a(packet);

			}
		}, 20l);
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		// This is null when no player caused the death, so it is only used inside the killer
		// branch below.
		final Player k = p.getKiller();

		if (SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}

		// Only the automatic respawn depends on "Auto respawn"; stats, death messages and drop
		// handling run either way.
		if (Config.cfg.getBoolean("Config.Auto respawn") == true) {
			respawn(p);
		}

		if (e.getEntity().getKiller() instanceof Player) {

			// The file store keys players by name and MySQL keys them by UUID string, so the two
			// stores never share counts.
			if (Config.cfg.getBoolean("Config.Use MySQL") == false) {
				Stats.addKills(k.getName(), 1);
				Stats.addDeaths(p.getName(), 1);
			} else {
				SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
				SQL_Stats.addKills(k.getUniqueId().toString(), 1);
			}

			ScoreBoardUtil.updateScoreBoard(p);
			ScoreBoardUtil.updateScoreBoard(k);

			if (Config.cfg.getBoolean("Config.Death Message") == true) {
				// The placeholders [Player] and [Killer] are filled with names, then & becomes §
				// in both the prefix and the message.
				e.setDeathMessage(Messages.cfg.getString("Messages.Prefix").replace(
						"&", "§")
						+ (Messages.cfg
								.getString(
										"Messages.Death Message (killed by Player)")
								.replace("[Player]", p.getName())
								.replace("[Killer]", k.getName()).replace("&", "§")));
			} else {
				// Null hides the death message entirely.
				e.setDeathMessage(null);
			}

		} else {

			if (Config.cfg.getBoolean("Config.Use MySQL") == false) {
				Stats.addDeaths(p.getName(), 1);
				ScoreBoardUtil.updateScoreBoard(p);
			} else {
				SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
				ScoreBoardUtil.updateScoreBoard(p);
			}

			if (Config.cfg.getBoolean("Config.Death Message") == true) {
				e.setDeathMessage(Messages.cfg.getString("Messages.Prefix").replace(
						"&", "§")
						+ (Messages.cfg.getString("Messages.Death Message")
								.replace("[Player]", p.getName()).replace("&", "§")));
			} else {
				e.setDeathMessage(null);
			}
		}
		
		// The empty true branch keeps the event's own drops and experience. Otherwise both are
		// removed.
		if(Config.cfg.getBoolean("Config.Item drop on Death") == true){
		}else{
			e.setDroppedExp(0);
			e.getDrops().clear();
		}
	}

	/**
	 * Holds the current streak per player. A victim's entry is reset to 0 on every death in an
	 * accepted world, with or without a killer.
	 */
	static HashMap<Player, Integer> kills = new HashMap<>();
	/**
	 * Only these counts trigger a broadcast and a reward; any other count passes silently.
	 */
	static final List<Integer> streaks = Arrays.asList(5, 10, 15,
			20, 25, 30, 40, 50, 60, 70);

	@EventHandler
	public void onDeathStreak(PlayerDeathEvent event) {

		Player p = event.getEntity();
		Player k = event.getEntity().getKiller();

		if (SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}

		kills.put(p, 0);

		if (k == null) {
			return;
		}

		if (!kills.containsKey(k))
			kills.put(k, 0);

		// put returns the previous count, so adding 1 gives the new value. A killer at 4 is stored
		// as 5 and the streak is 5, which is in the list.
		int streak = kills.put(k, kills.get(k) + 1) + 1;

		if (streaks.contains(streak)) {
			// The count still rises when streaks are off; only the broadcast and the reward are
			// skipped.
			if (Config.cfg.getBoolean("Config.Kill Streak active") == false) {
				return;
			}

			Bukkit.broadcastMessage(Messages.cfg.getString("Messages.Prefix").replace(
					"&", "§")
					+ Messages.cfg.getString("Messages.Kill Streak Message")
							.replace("[Player]", k.getName())
							.replace("[Streak]", streak + "").replace("&", "§"));
			// The reward is a single item whose type is the numeric id from "Config.Kill Streak
			// reward".
			k.getInventory().addItem(
					new ItemStack(Config.cfg.getInt("Config.Kill Streak reward")));
		}
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();

		if (SkyPvP_Methoden.GetWorld(p) == false) {
			return;
		}

		// The menu item is built on every respawn, and the flag below decides whether it is given.
		ItemStack item = new ItemStack(
				Kits.cfg.getInt("Kits.Open Kit Menu Item"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Kits.Item);
		item.setItemMeta(meta);

		// Only the menu item depends on this flag; the Spawn.yml respawn location below applies
		// either way.
		if (Config.cfg
				.getBoolean("Config.get Kits Menu Item (on join and respawn)") == true) {
			// This overwrites whatever was in the first hotbar slot.
			p.getInventory().setItem(0, item);
		}

		File file2 = new File("plugins//SkyPvP//Spawn.yml");
		// Without Spawn.yml the player gets a notice and the respawn location is left unchanged.
		if (!file2.exists()) {
			p.sendMessage(Messages.cfg.getString("Messages.Prefix").replace("&", "§")
					+ Messages.cfg.getString("Messages.no Spawn Message").replace(
							"&", "§"));
			return;
		}
		
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		// Coordinates, rotation and world are all overwritten, so the current location only serves
		// as the object to fill.
		Location loc = p.getLocation();
		loc.setX(cfg2.getDouble("Spawn.X"));
		loc.setY(cfg2.getDouble("Spawn.Y"));
		loc.setZ(cfg2.getDouble("Spawn.Z"));
		loc.setYaw((float) cfg2.getDouble("Spawn.Yaw"));
		loc.setPitch((float) cfg2.getDouble("Spawn.Pitch"));
		// Bukkit.getWorld returns null for a world name that is not loaded.
		loc.setWorld(Bukkit.getWorld(cfg2.getString("Spawn.World")));

		e.setRespawnLocation(loc);
	}

}
