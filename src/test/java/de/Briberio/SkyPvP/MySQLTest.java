/*
 * Runs the plugin against a real database with Use MySQL on and checks the Stats table through a
 * second JDBC connection of its own, beside what the plugin prints.
 */
package de.Briberio.SkyPvP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** Stats in the MariaDB that .ci/run starts, with the database and user that it makes. */
class MySQLTest extends ServerTest {

	@Test
	void statsAreKeptInTheTableByUuid() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/skypvp", "skypvp", "skypvp")) {
			// Dropping the table first makes the totals start from zero and lets the plugin create
			// the table anew.
			con.createStatement().executeUpdate("DROP TABLE IF EXISTS Stats");
			// The server starts only after the drop, since enabling is when the plugin creates the
			// table.
			start("Config.yml", "Config:\n  Use MySQL: true\n",
					"MySQL.yml", "MySQL:\n  Database: skypvp\n  Username: skypvp\n  Password: skypvp\n");
			has(enabled, "[Console] [SkyPvP] MySQL connected.");
			run("join Ann", "join Ben");
			// Joining gives each of the two players a row with 0 kills and 0 deaths.
			assertEquals("2 0 0", totals(con));
			has(run("kill Ben Ann", "cmd Ann stats", "show Ann"), "[Ann] Kills: 1", "Kills: 1 | Deaths: 0");
			has(run("cmd Ann stats Ben"), "[Ann] Kills: 0", "[Ann] Tode: 1");
			// One kill for Ann and one death for Ben make the totals 2 rows, 1 kill and 1 death.
			assertEquals("2 1 1", totals(con));
		}
	}

	private static String totals(Connection con) throws Exception {
		ResultSet rows = con.createStatement().executeQuery("SELECT COUNT(*), SUM(KILLS), SUM(DEATHS) FROM Stats");
		rows.next();
		return rows.getInt(1) + " " + rows.getInt(2) + " " + rows.getInt(3);
	}
}
