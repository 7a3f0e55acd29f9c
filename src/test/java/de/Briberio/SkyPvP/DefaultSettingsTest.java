/*
 * Boots the server once for the whole class with an empty plugin folder, so the plugin writes its
 * own default files, then drives it with console lines and checks the printed output, the files on
 * disk and Stats. Every test shares that one server, its worlds and its files, so a spawn set or a
 * file deleted in one test stays for the others. Only separate player names keep the counters
 * apart.
 */
package de.Briberio.SkyPvP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Briberio.SkyPvP.FileManager.Stats;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each feature on default settings, each test with players of its own. */
class DefaultSettingsTest extends ServerTest {

	/**
	 * Once per class, not per test, which is why the tests rely on fresh players and not on a
	 * fresh server.
	 */
	@BeforeAll
	static void enable() throws Exception {
		start();
	}

	@Test
	void enableWritesTheSettingsAndRegistersTheCommands() throws Exception {
		for (String name : new String[] { "Config", "Messages", "Kits", "Menu", "MySQL" }) {
			assertTrue(new File("plugins/SkyPvP/" + name + ".yml").exists(), name);
		}
		// The keys are checked exactly as the plugin spells them, so a renamed key would break
		// this match.
		has(file("Config.yml"), "Enable Worlds:\n  - world\n  - world_the_end", "Pressure Plat Wight: 1");
		has(enabled, "SkyPvP", "Version: 1.0");
		// The console is not a player, so each of the four commands must answer with the same
		// refusal.
		has(run("cmd console spawn", "cmd console setspawn", "cmd console stats", "cmd console kits"), "You aren´t a Player!");
	}

	@Test
	void skypvpShowsTheInfo() throws Exception {
		has(run("join Ann", "cmd Ann skypvp"), "[Ann] » Plugin Name: SkyPvP", "[Ann] » Plugin Version: 1.0");
	}

	@Test
	void setSpawnNeedsThePermissionAndStoresThePlace() throws Exception {
		has(run("join Sam", "cmd Sam setspawn"), "[Sam] [SkyPvP] You dont have the Permissions for this Command.");
		has(run("op Sam", "move Sam 10 70 -5 90 10", "cmd Sam setspawn"), "The Spawn is set at your Location.");
		has(file("Spawn.yml"), "X: 10.0\n  Y: 70.0\n  Z: -5.0\n  Yaw: 90.0\n  Pitch: 10.0\n  World: world");
	}

	@Test
	void spawnTeleportsAfterFiveSecondsUnlessThePlayerMoves() throws Exception {
		run("join Tom", "op Tom", "move Tom 20 70 -5 90 10", "cmd Tom setspawn", "move Tom 1 64 1");
		// Five seconds are 100 ticks at 20 per second: after 99 ticks Tom is still at 1 64 1, and
		// the next tick moves him to the spawn.
		has(run("cmd Tom spawn", "wait 99", "show Tom"), "teleporting in 5 secons", "Tom: world 1.00 64.00 1.00");
		has(run("wait 1", "show Tom"), "Tom: world 20.00 70.00 -5.00 90.0 10.0");
		// Moving during the countdown cancels it, so 100 ticks later Tom is still where he walked
		// to.
		has(run("cmd Tom spawn", "move Tom 2 64 2", "wait 100", "show Tom"), "Teleporting is cancled.", "Tom: world 2.00 64.00 2.00");
	}

	@Test
	void spawnWithoutSpawnFileSaysItIsMissing() throws Exception {
		// Deleting the file on disk is enough for the spawn command to report the missing spawn.
		new File("plugins/SkyPvP/Spawn.yml").delete();
		has(run("join Uma", "cmd Uma spawn"), "[Uma] [SkyPvP] Pls contact a Admin the Spawn is missing.");
	}

	@Test
	void statsShowKillsDeathsAndRoundedKdr() throws Exception {
		Stats.setKills("Vic", 7);
		Stats.setDeaths("Vic", 3);
		// 7 kills over 3 deaths is 2.333…, shown rounded to 2.33, both for the player's own stats
		// and for another player's lookup.
		has(run("join Vic", "cmd Vic stats"), "[Vic] Kills: 7", "[Vic] Tode: 3", "[Vic] KDR: 2.33");
		has(run("join Wes", "cmd Wes stats Vic"), "[Wes] _-_-_-_-_- Vic Stats", "[Wes] KDR: 2.33");
	}

	@Test
	void kdrWithoutDeathsIsTheKillsAndWithoutBothZero() throws Exception {
		Stats.setKills("Xia", 4);
		// With 0 deaths the KDR is the kill count, 4, rather than a division by zero, and the
		// scoreboard shows the same.
		has(run("join Xia", "cmd Xia stats", "show Xia"), "[Xia] KDR: 4", "Kills: 4 | Deaths: 0 |     | KDR: 4");
		// A player with no stats at all reads as 0 kills and KDR 0.
		has(run("cmd Xia stats Nobody"), "[Xia] Kills: 0", "[Xia] KDR: 0");
	}

	@Test
	void kitsOpensTheMenuOfItsSizeEachTime() throws Exception {
		// Read as title, size in brackets, then slot=id:data, amount and name, so one sword named
		// Kit 1 sits in slot 0 of a 9-slot menu.
		String menu = "open: Take a Kit :) (9) 0=272:0 x1 Kit 1;";
		has(run("join Yan", "cmd Yan kits", "show Yan"), menu);
		has(run("cmd Yan kits", "show Yan"), menu);
	}

	@Test
	void joinGivesTheMenuItemThatOpensTheMenu() throws Exception {
		has(run("join Zoe", "show Zoe"), "inventory: (36) 0=54:0 x1 Kits;", "open: none");
		// The right-click with the menu item is cancelled and opens the kit menu.
		has(run("use Zoe", "show Zoe"), "cancelled", "open: Take a Kit :)");
	}

	@Test
	void takingAKitGivesItsItemsThenCoolsDownAndNeedsThePermission() throws Exception {
		run("join Kim", "perm Kim SkyPvP.kit1", "cmd Kim kits");
		// With SkyPvP.kit1, slot 0 gives the kit's six stacks and closes the menu.
		has(run("click Kim 0", "show Kim"), "inventory: (36) 0=364:0 x16; 1=272:0 x1; 2=298:0 x1; 3=299:0 x1; 4=300:0 x1; 5=301:0 x1;\nopen: none");
		// 20 ticks later the kit is still on cooldown.
		has(run("wait 20", "cmd Kim kits", "click Kim 0"), "[Kim] [SkyPvP] You cant use the Kit now.");
		// Without the permission nothing is given, and the inventory keeps only the menu item.
		has(run("join Lia", "cmd Lia kits", "click Lia 0", "show Lia"), "[Lia] [SkyPvP] You dont have the Permissions", "inventory: (36) 0=54:0 x1 Kits;");
	}

	@Test
	void deathCountsTheKillAndTheDeathAndRespawns() throws Exception {
		String out = run("join Kai", "join Lee", "kill Lee Kai", "show Kai");
		// The killer's kill shows on his scoreboard at once, and the victim drops the menu item
		// and 7 exp.
		has(out, "[Broadcast] [SkyPvP] The Player Lee was killed by Kai.", "Lee drops [54:0 x1 Kits] and 7 exp", "Kills: 1 | Deaths: 0");
		// A death without a killer gets its own message, and 20 ticks later the player respawns
		// without a click.
		has(run("kill Lee", "wait 20"), "[Broadcast] [SkyPvP] The Player Lee is died.", "Lee respawns at");
		assertEquals(1, (int) Stats.getKills("Kai"));
		assertEquals(2, (int) Stats.getDeaths("Lee"));
	}

	@Test
	void fifthKillInARowIsBroadcastAndRewardedAndADeathResetsIt() throws Exception {
		run("join Max", "join Ned");
		for (int i = 0; i < 4; i++) {
			run("kill Ned Max");
		}
		// Max starts at 4 kills; his death resets the streak, so the next four kills bring it back
		// only to 4, with no broadcast.
		hasNot(run("kill Max", "kill Ned Max", "kill Ned Max", "kill Ned Max", "kill Ned Max"), "KillStreak");
		// The fifth kill after the reset is broadcast and gives item 322.
		has(run("kill Ned Max", "show Max"), "[Broadcast] [SkyPvP] The Player Max has a 5 KillStreak.", "inventory: (36) 0=322:0 x1;");
	}

	@Test
	void respawnIsAtTheSpawnWithTheMenuItem() throws Exception {
		run("join Oli", "op Oli", "move Oli 30 80 7 45 0", "cmd Oli setspawn", "kill Oli");
		has(run("respawn Oli", "show Oli"), "Oli respawns at world 30.00 80.00 7.00 45.0 0.0", "inventory: (36) 0=54:0 x1 Kits;");
	}

	@Test
	void joinAndQuitMessages() throws Exception {
		has(run("join Pia", "quit Pia"), "[Broadcast] [SkyPvP] The Player Pia joined the game.", "[Broadcast] [SkyPvP] The Player Pia quitet the game.");
	}

	@Test
	void scoreboardShowsTheStats() throws Exception {
		Stats.setKills("Quin", 7);
		Stats.setDeaths("Quin", 3);
		has(run("join Quin", "show Quin"), "scoreboard: SIDEBAR Your Stats | Kills: 7 | Deaths: 3 |     | KDR: 2.33");
	}

	@Test
	void buildingIsCancelledUnlessCreativeWithPermission() throws Exception {
		run("join Rae");
		// Breaking and placing in survival are cancelled, and so is breaking in creative without
		// SkyPvP.build.
		assertEquals("cancelled\ncancelled\ncancelled\n", run("break Rae 1 64 1", "place Rae 1 64 1 CHEST", "gamemode Rae creative", "break Rae 1 64 1"));
		// Rae is still in creative, so with the permission nothing is cancelled and nothing is
		// printed.
		assertEquals("", run("perm Rae SkyPvP.build", "break Rae 1 64 1", "place Rae 1 64 1 CHEST"));
	}

	@Test
	void hungerIsAllowed() throws Exception {
		has(run("join Sue", "hunger Sue 5", "show Sue"), "food 5");
	}

	@Test
	void damageByAnEntityShowsBlood() throws Exception {
		// The effect plays at the victim's position.
		has(run("join Tia", "join Udo", "damage Tia ENTITY_ATTACK Udo"), "effect STEP_SOUND REDSTONE_BLOCK at world 0.50 64.00 0.50");
	}

	@Test
	void fallDamageIsCancelledOtherDamageTaken() throws Exception {
		run("join Val");
		assertEquals("cancelled\nVal takes LAVA damage\n", run("damage Val FALL", "damage Val LAVA"));
	}

	@Test
	void ironPlateLaunchesAlongTheView() throws Exception {
		// Yaw 90 looks along -x, a direction of -1,0,0, and the launch keeps that x and z with a y
		// of 1.00.
		has(run("join Vin", "setblock world 3 64 3 IRON_PLATE", "move Vin 3 64 3 90 0", "move Vin 3.5 64 3.5", "show Vin"), "velocity -1.00,1.00,0.00");
	}

	@Test
	void itemFrameOpensItsItemForFree() throws Exception {
		// Line four of the output is the show line of an empty frame, which must open nothing.
		assertEquals("open: none", run("join Wil", "frame Wil 0", "show Wil").split("\n")[3]);
		has(run("frame Wil 322", "show Wil"), "cancelled", "open: Free Items (9) 0=322:0 x1; 1=322:0 x1;", "8=322:0 x1;");
		// Taking slot 3 puts one stack in the player's slot 1, after the menu item in slot 0, and
		// leaves slot 3 of the opened inventory empty.
		has(run("click Wil 3", "show Wil"), "1=322:0 x1;\nopen: Free Items (9) 0=322:0 x1; 1=322:0 x1; 2=322:0 x1; 4=322:0 x1;");
	}

	@Test
	void otherWorldsAreLeftAlone() throws Exception {
		// world_nether is not in Enable Worlds, so the plugin must stay out of every event there.
		String out = run("join Xen world_nether", "cmd Xen kits", "cmd Xen spawn", "break Xen 1 64 1", "damage Xen FALL", "show Xen");
		has(out, "[Broadcast] Xen joined the game", "[Xen] [SkyPvP] This command is not allowed in this world.", "Xen takes FALL damage", "inventory: (36)\n");
		hasNot(out, "cancelled", "[SkyPvP] The Player");
	}
}
