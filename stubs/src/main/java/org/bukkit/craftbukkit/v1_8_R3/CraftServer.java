// Stand-in for the Minecraft server (CraftBukkit of 1.8.8, v1_8_R3), not the real one: only what SkyPvP calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server that loads SkyPvP from plugin.yml, enables it, hands it commands and events and ticks
 * its tasks (20 ticks a second). Each console line stands for one thing that a player or the admin
 * does; what players are sent, broadcasts and console messages are printed without colour codes.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
	private final StringBuilder out = new StringBuilder();
	private final Map<String, CraftWorld> worlds = new LinkedHashMap<String, CraftWorld>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private JavaPlugin plugin;
	private final Scoreboard mainScoreboard = new CraftScoreboard();

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public Server getServer() {
			return CraftServer.this;
		}

		public void sendMessage(String message) {
			print("[Console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		System.out.print(server.enable());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				System.out.print(server.run(line));
			} catch (Exception e) {
				System.out.println(server.flush() + "error: " + e);
			}
		}
		server.plugin.onDisable();
	}

	public CraftServer() {
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, new CraftWorld(name));
		}
		Bukkit.setServer(this);
	}

	/** Loads plugin.yml from the classpath, creates its main class and enables it. */
	public String enable() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		// Only onEnable runs here; Bukkit calls the plugin's onLoad before it enables the plugin.
		plugin.onEnable();
		return flush();
	}

	public void print(String line) {
		out.append(line.replaceAll("§.", "")).append('\n');
	}

	private String flush() {
		String text = out.toString();
		out.setLength(0);
		return text;
	}

	/** Does what a console line says and gives back what was printed meanwhile. */
	public String run(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		CraftPlayer p = players.get(a.length > 1 ? a[1] : "");
		switch (a[0]) {
		case "join":
			p = new CraftPlayer(this, a[1], spawn(world(a.length > 2 ? a[2] : "world")));
			players.put(a[1], p);
			String join = call(new PlayerJoinEvent(p, a[1] + " joined the game")).getJoinMessage();
			if (join != null) {
				broadcastMessage(join);
			}
			break;
		case "quit":
			String quit = call(new PlayerQuitEvent(p, a[1] + " left the game")).getQuitMessage();
			players.remove(a[1]);
			if (quit != null) {
				broadcastMessage(quit);
			}
			break;
		case "op":
			p.op = true;
			break;
		case "perm":
			p.permissions.add(a[2]);
			break;
		case "gamemode":
			p.gameMode = GameMode.valueOf(a[2].toUpperCase());
			break;
		case "cmd":
			CommandSender sender = a[1].equals("console") ? console : p;
			PluginCommand command = plugin.getCommand(a[2]);
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (!command.execute(sender, a[2], Arrays.copyOfRange(a, 3, a.length))) {
				sender.sendMessage("/" + a[2]); // the usage line, as plugin.yml gives none
			}
			break;
		case "move":
			Location to = new Location(p.getWorld(), d(a[2]), d(a[3]), d(a[4]), a.length > 6 ? (float) d(a[5]) : p.location.getYaw(),
					a.length > 6 ? (float) d(a[6]) : p.location.getPitch());
			if (fire(new PlayerMoveEvent(p))) {
				p.location = to;
			}
			break;
		case "setblock":
			world(a[1]).blocks.put(key(d(a[2]), d(a[3]), d(a[4])), Material.valueOf(a[5]));
			break;
		case "break":
		case "place":
			Event build = a[0].equals("break") ? new BlockBreakEvent(p) : new BlockPlaceEvent(p);
			if (fire(build)) {
				((CraftWorld) p.getWorld()).blocks.put(key(d(a[2]), d(a[3]), d(a[4])), a.length > 5 ? Material.valueOf(a[5]) : Material.AIR);
			}
			break;
		case "use":
			fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.inventory.getItem(0)));
			break;
		case "click":
			Inventory open = p.openInventory;
			int slot = Integer.parseInt(a[2]);
			if (open == null) {
				print(a[1] + " has no open inventory");
			} else if (fire(new InventoryClickEvent(p, open, slot)) && open.getItem(slot) != null) {
				p.inventory.addItem(open.getItem(slot));
				open.setItem(slot, null);
			}
			break;
		case "frame":
			final ItemStack framed = new ItemStack(Integer.parseInt(a[2]));
			fire(new PlayerInteractEntityEvent(p, new ItemFrame() {
				public ItemStack getItem() {
					return framed;
				}
			}));
			break;
		case "damage":
			EntityDamageEvent.DamageCause cause = EntityDamageEvent.DamageCause.valueOf(a[2].toUpperCase());
			if (fire(a.length > 3 ? new EntityDamageByEntityEvent(p, cause) : new EntityDamageEvent(p, cause))) {
				print(a[1] + " takes " + cause + " damage");
			}
			break;
		case "hunger":
			if (fire(new FoodLevelChangeEvent(p))) {
				p.foodLevel = Integer.parseInt(a[2]);
			}
			break;
		case "kill":
			p.killer = a.length > 2 ? players.get(a[2]) : null;
			List<ItemStack> drops = p.inventory.contents();
			// The stand-in's players carry one level of experience: 7 points drop.
			PlayerDeathEvent death = call(new PlayerDeathEvent(p, drops, 7,
					p.killer == null ? a[1] + " died" : a[1] + " was slain by " + a[2]));
			if (death.getDeathMessage() != null) {
				broadcastMessage(death.getDeathMessage());
			}
			p.inventory.clear();
			p.killer = null;
			print(a[1] + " drops " + death.getDrops() + " and " + death.getDroppedExp() + " exp");
			break;
		case "respawn":
			respawn(p);
			break;
		case "wait":
			for (long end = tick + Long.parseLong(a[1]); tick < end;) {
				tick++;
				for (int i = 0; i < tasks.size(); i++) {
					Task task = tasks.get(i);
					if (task.next == tick) {
						task.run.run();
						task.next = task.period > 0 ? tick + task.period : -1;
					}
				}
			}
			break;
		case "show":
			print(a[1] + ": " + p.location + ", velocity " + p.velocity + ", food " + p.foodLevel + ", " + p.gameMode);
			print("inventory: " + p.inventory);
			print("open: " + (p.openInventory == null ? "none" : p.openInventory.getName() + " " + p.openInventory));
			print("scoreboard: " + p.scoreboard);
			break;
		default:
			print("unknown line: " + line);
		}
		return flush();
	}

	/** The player's respawn, from the client's packet or the console: the listeners may move its place. */
	public void respawn(CraftPlayer p) {
		Location to = call(new PlayerRespawnEvent(p, spawn(worlds.get("world")))).getRespawnLocation();
		p.location = to.clone();
		print(p.getName() + " respawns at " + to);
	}

	private boolean fire(Event event) {
		if (call(event).isCancelled()) {
			print("cancelled");
		}
		return !event.isCancelled();
	}

	/** Calls each @EventHandler method whose parameter the event is. */
	private <T extends Event> T call(T event) {
		for (Listener listener : listeners) {
			// Only public methods, inherited ones included, are scanned, so a private
			// @EventHandler never runs here; Bukkit also registers the listener class's own
			// non-public handlers.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler that throws ends the whole console line here; Bukkit instead
						// logs the error for that listener and goes on to the next one.
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
								+ listener.getClass().getSimpleName(), e.getCause());
					}
				}
			}
		}
		return event;
	}

	private CraftWorld world(String name) {
		if (!worlds.containsKey(name)) {
			throw new IllegalArgumentException("no world " + name);
		}
		return worlds.get(name);
	}

	private static Location spawn(World world) {
		return new Location(world, 0.5, 64, 0.5, 0, 0);
	}

	private static double d(String number) {
		return Double.parseDouble(number);
	}

	private static String key(double x, double y, double z) {
		return (int) Math.floor(x) + "," + (int) Math.floor(y) + "," + (int) Math.floor(z);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A delay below 1 still waits one tick, and a period of 0 or less runs the task only once;
		// Bukkit raises a period of 0 to 1, so there such a task repeats every tick.
		tasks.add(new Task(task, tick + Math.max(1, delay), period));
		return tasks.size();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		// The name must match exactly here; Bukkit's getWorld ignores case.
		return worlds.get(name);
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		if (players.containsKey(name)) {
			return players.get(name);
		}
		return new OfflinePlayer() {
			public String getName() {
				return name;
			}

			public UUID getUniqueId() {
				return CraftPlayer.offlineUUID(name);
			}
		};
	}

	public int broadcastMessage(String message) {
		print("[Broadcast] " + message);
		return players.size();
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	public Scoreboard getNewScoreboard() {
		return new CraftScoreboard();
	}

	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		}
		return new CraftInventory(title, size);
	}

	/** A scheduled task: the tick it runs at next (-1: done) and, for a repeating one, its period. */
	private static class Task {
		final Runnable run;
		long next;
		final long period;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	static class CraftWorld implements World {
		private final String name;
		final Map<String, Material> blocks = new HashMap<String, Material>();

		CraftWorld(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public Block getBlockAt(Location location) {
			// The type is read once, when the Block is made, so a later setblock at that place
			// does not show through this Block; a Bukkit Block reads the world each time it is
			// asked.
			final Material type = blocks.get(key(location.getX(), location.getY(), location.getZ()));
			return new Block() {
				public Material getType() {
					return type == null ? Material.AIR : type;
				}
			};
		}

		public <T> void playEffect(Location location, Effect effect, T data) {
			((CraftServer) Bukkit.getServer()).print("effect " + effect + " " + data + " at " + location);
		}
	}

	/** A chest or player inventory: slots that hold copies of the items put in. */
	public static class CraftInventory implements PlayerInventory {
		private final String title;
		private final ItemStack[] items;

		public CraftInventory(String title, int size) {
			this.title = title;
			items = new ItemStack[size];
		}

		public String getName() {
			return title;
		}

		public int getSize() {
			return items.length;
		}

		public ItemStack getItem(int slot) {
			return items[slot];
		}

		public void setItem(int slot, ItemStack item) {
			items[slot] = item == null ? null : item.clone();
		}

		/** Fills up stacks of the same item to 64, then empty slots; gives back what did not fit. */
		public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
			HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
			for (int n = 0; n < add.length; n++) {
				int amount = add[n].getAmount();
				for (int i = 0; i < items.length && amount > 0; i++) {
					// Slots are taken in order, whichever of an empty slot or a similar stack
					// comes first; Bukkit first tops up partial stacks anywhere and only then uses
					// empty slots, so with slot 0 empty and 10 stone in slot 3, adding 5 stone
					// starts a new stack in slot 0 here but makes 15 in slot 3 in Bukkit.
					if (items[i] == null || items[i].isSimilar(add[n])) {
						if (items[i] == null) {
							items[i] = add[n].clone();
							items[i].setAmount(0);
						}
						// Every item stacks to 64 here; Bukkit caps each stack at the item's own
						// maximum, such as 16 for ender pearls or 1 for swords.
						int moved = Math.min(amount, 64 - items[i].getAmount());
						items[i].setAmount(items[i].getAmount() + moved);
						amount -= moved;
					}
				}
				if (amount > 0) {
					ItemStack rest = add[n].clone();
					rest.setAmount(amount);
					left.put(n, rest);
				}
			}
			return left;
		}

		public boolean contains(Material material) {
			for (ItemStack item : items) {
				if (item != null && item.getTypeId() == material.getId()) {
					return true;
				}
			}
			return false;
		}

		public void remove(Material material) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null && items[i].getTypeId() == material.getId()) {
					items[i] = null;
				}
			}
		}

		List<ItemStack> contents() {
			List<ItemStack> list = new ArrayList<ItemStack>();
			for (ItemStack item : items) {
				if (item != null) {
					list.add(item);
				}
			}
			return list;
		}

		void clear() {
			Arrays.fill(items, null);
		}

		@Override
		public String toString() {
			StringBuilder text = new StringBuilder("(" + items.length + ")");
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					text.append(" ").append(i).append("=").append(items[i]).append(";");
				}
			}
			return text.toString();
		}
	}

	/** A scoreboard with the one objective that SkyPvP registers; shown as its sidebar lines, top first. */
	static class CraftScoreboard implements Scoreboard, Objective {
		private String title;
		private DisplaySlot slot;
		private final Map<String, Integer> scores = new HashMap<String, Integer>();

		public Objective registerNewObjective(String name, String criteria) {
			// Name and criteria are ignored and the same objective comes back on every call;
			// Bukkit makes a new one and throws IllegalArgumentException when the name is already
			// registered.
			return this;
		}

		public void setDisplayName(String displayName) {
			title = displayName;
		}

		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		public Score getScore(final String entry) {
			return new Score() {
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}

		@Override
		public String toString() {
			if (slot == null) {
				return "empty";
			}
			List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
			lines.sort((x, y) -> y.getValue() - x.getValue());
			StringBuilder text = new StringBuilder(slot + " " + title);
			for (Map.Entry<String, Integer> line : lines) {
				text.append(" | ").append(line.getKey());
			}
			return text.toString();
		}
	}
}
