/*
 * Starts the server once with every rule flag in Config.yml set to false, an 18-slot menu and kit
 * entries that leave out parts. The tests then check that each flag switches its rule off, while
 * counting, the menu and kits still work.
 */
package de.Briberio.SkyPvP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.Briberio.SkyPvP.FileManager.Stats;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The flags that an admin turned off in Config.yml, the menu size of Menu.yml and short kit entries, before the start. */
class RulesTest extends ServerTest {

	@BeforeAll
	static void enable() throws Exception {
		// The keys must match the plugin's spelling character for character, or the plugin reads
		// its default and the flag has no effect.
		start("Config.yml", "Config:\n  Hunger: false\n  Build disable: false\n  Death Message: false\n"
				+ "  Item drop on Death: false\n  Auto respawn: false\n  Blood Efeckt active: false\n"
				+ "  cancel Fall Damage: false\n  Spawn_CMD allowed: false\n  Join Mesage active: false\n"
				+ "  Quit Mesage active: false\n  get Kits Menu Item (on join and respawn): false\n"
				+ "  ScoreBoard active: false\n",
				"Menu.yml", "Kits:\n  Inventory:\n    size: 18\n",
				"Kits.yml", "Kits:\n  Kit 1:\n    'Items (Schema: ID:SupID, Amount)': ['364, 16', '298:0']\n");
	}

	@Test
	void enableKeepsTheAdminsValuesAndAddsTheMissingOnes() throws Exception {
		// The admin's false values survive the enable, and keys the file lacked are added with
		// their defaults.
		has(file("Config.yml"), "Hunger: false", "Auto respawn: false", "Use MySQL: false", "Kill Streak reward: 322");
	}

	@Test
	void kitMenuHasTheSizeOfMenuYmlAndEntriesMayLeaveOutSubIdOrAmount() throws Exception {
		has(run("join Fay", "cmd Fay kits", "show Fay"), "open: Take a Kit :) (18) 0=272:0 x1 Kit 1;");
		// '364, 16' gives 16 of item 364, and '298:0' with no amount gives one; op supplies the
		// kit permission.
		has(run("op Fay", "click Fay 0", "show Fay"), "inventory: (36) 0=364:0 x16; 1=298:0 x1;\nopen: none");
	}

	@Test
	void flagsTurnTheirRulesOff() throws Exception {
		run("join Ann");
		// With Hunger false the food change is cancelled, the opposite of the default run.
		assertEquals("cancelled\n", run("hunger Ann 5"));
		assertEquals("Ann takes FALL damage\n", run("damage Ann FALL"));
		// With the blood effect off, only the damage line is printed.
		assertEquals("Ann takes ENTITY_ATTACK damage\n", run("join Bob", "damage Ann ENTITY_ATTACK Bob"));
		// Nothing is cancelled and nothing is printed, not even Bob's quit.
		assertEquals("", run("break Ann 1 64 1", "place Ann 1 64 1 CHEST", "quit Bob"));
		has(run("cmd Ann spawn"), "[Ann] [SkyPvP] This Command is disabled!");
	}

	@Test
	void deathWithoutAutoRespawnStillCountsAndDropsNothing() throws Exception {
		run("join Cy", "join Dan", "cmd Dan kits");
		// With item drop off the victim drops nothing, and with auto respawn off no respawn
		// follows within 20 ticks.
		assertEquals("Dan drops [] and 0 exp\n", run("kill Dan Cy", "wait 20"));
		assertEquals(1, (int) Stats.getKills("Cy"));
		assertEquals(1, (int) Stats.getDeaths("Dan"));
	}

	@Test
	void withoutTheMenuItemJoinAndRespawnDoTheRest() throws Exception {
		// Without the menu item and the scoreboard the join leaves the inventory and the sidebar
		// empty.
		has(run("join Eva", "show Eva"), "inventory: (36)\n", "scoreboard: empty");
		has(run("respawn Eva"), "[Eva] [SkyPvP] Pls contact a Admin the Spawn is missing.");
		run("op Eva", "move Eva 5 66 5", "cmd Eva setspawn", "move Eva 0 64 0");
		has(run("respawn Eva", "show Eva"), "Eva respawns at world 5.00 66.00 5.00", "inventory: (36)\n");
	}
}
