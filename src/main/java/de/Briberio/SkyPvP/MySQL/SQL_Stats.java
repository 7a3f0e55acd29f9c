package de.Briberio.SkyPvP.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Kills and deaths in the MySQL table Stats, keyed by the player's UUID string. An unknown UUID
 * reads as 0.
 */
public class SQL_Stats {
	
	public static void createPlayer(String uuid){
		if(get(uuid, "KILLS") == null) {
			update("INSERT INTO Stats (UUID, KILLS, DEATHS) VALUES (?, 0, 0)", uuid);
		}
	}
	
	public static int getKills(String uuid){
		Integer kills = get(uuid, "KILLS");
		return kills == null ? 0 : kills;
	}
	
	public static int getDeaths(String uuid){
		Integer deaths = get(uuid, "DEATHS");
		return deaths == null ? 0 : deaths;
	}
	
	public static void addKills(String uuid, int amount){
		createPlayer(uuid);
		update("UPDATE Stats SET KILLS = KILLS + ? WHERE UUID = ?", amount, uuid);
	}
	
	public static void addDeaths(String uuid, int amount){
		createPlayer(uuid);
		update("UPDATE Stats SET DEATHS = DEATHS + ? WHERE UUID = ?", amount, uuid);
	}
	
	/**
	 * The column's value in the UUID's row, or null when there is no row.
	 */
	private static Integer get(String uuid, String column){
		try (PreparedStatement ps = MySQL.con.prepareStatement("SELECT " + column + " FROM Stats WHERE UUID = ?")) {
			ps.setString(1, uuid);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getInt(1) : null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static void update(String sql, Object... values){
		try (PreparedStatement ps = MySQL.con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
