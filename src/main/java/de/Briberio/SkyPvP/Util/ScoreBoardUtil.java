/*
 * Draws a sidebar of the player's kills, deaths and kill/death ratio, but only while the player is
 * in a world listed under Config.Enable Worlds. Counts come from the file-based Stats store, keyed
 * by player name, or from SQL_Stats, keyed by UUID, when Config.Use MySQL is true. Each call
 * builds a fresh scoreboard, fills four lines from the Messages templates and assigns it to the
 * player.
 */
package de.Briberio.SkyPvP.Util;

import de.Briberio.SkyPvP.FileManager.Config;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.FileManager.Stats;
import de.Briberio.SkyPvP.Methoden.SkyPvP_Methoden;
import de.Briberio.SkyPvP.MySQL.SQL_Stats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoardUtil
{

    /**
     * Reassigned on every call, so it holds only the most recently built board; each player keeps
     * the board that setScoreboard handed to them.
     */
    private static Scoreboard board;

    public static void updateScoreBoard(Player p)
    {
        // Outside enabled worlds nothing is built, and the player's current scoreboard stays as it
        // is.
        if (SkyPvP_Methoden.GetWorld(p))
        {
            board = Bukkit.getScoreboardManager().getNewScoreboard();

            final Objective obj = board.registerNewObjective("aaa", "bbb");
            obj.setDisplayName(Messages.sb);
            obj.setDisplaySlot(DisplaySlot.SIDEBAR);
            // Any value other than true, including a missing key, selects the file-based stats.
            if (Config.cfg.getBoolean("Config.Use MySQL") == false)
            {
                int Kills = Stats.getKills(p.getName());
                int Deaths = Stats.getDeaths(p.getName());
                // The ratio is rounded to two decimals: 7 kills and 3 deaths give 2.333, times 100
                // is 233.33, which rounds to 233 and divides back to 2.33. With 0 deaths the
                // double division yields infinity or NaN instead of throwing, which is why those
                // cases never print pro.
                double pro = (double) Kills / Deaths;
                pro *= 100;
                pro = Math.round(pro);
                pro /= 100;

                // With no kills and no deaths, every placeholder is filled with 0.
                if (Kills == 0 && Deaths == 0)
                {
                    final Score skills = obj.getScore(Messages.kills.replace("[Kills]", "0"));
                    final Score sdeaths = obj.getScore(Messages.deaths.replace("[Deaths]", "0"));
                    final Score spacer = obj.getScore("   ");
                    final Score kdr = obj.getScore(Messages.kdr.replace("[KDR]", "0"));
                    // Sidebar lines sort by score from high to low, so kills sit on top, then
                    // deaths, then a blank spacer line, then the ratio.
                    skills.setScore(4);
                    sdeaths.setScore(3);
                    spacer.setScore(2);
                    kdr.setScore(1);
                }
                else
                {

                    // With kills but no deaths, the ratio shown is the plain kill count, so 5
                    // kills show a KDR of 5.
                    if (Deaths == 0)
                    {
                        final Score skills = obj.getScore(Messages.kills.replace("[Kills]", Kills + ""));
                        final Score sdeaths = obj.getScore(Messages.deaths.replace("[Deaths]", "0"));
                        final Score spacer = obj.getScore("   ");
                        final Score kdr = obj.getScore(Messages.kdr.replace("[KDR]", Kills + ""));
                        skills.setScore(4);
                        sdeaths.setScore(3);
                        spacer.setScore(2);
                        kdr.setScore(1);
                    }
                    else
                    {
                        final Score skills = obj.getScore(Messages.kills.replace("[Kills]", Kills + ""));
                        final Score sdeaths = obj.getScore(Messages.deaths.replace("[Deaths]", Deaths + ""));
                        final Score spacer = obj.getScore("   ");
                        // pro is concatenated as a double, so a whole ratio keeps a trailing .0; 0
                        // kills and 4 deaths show 0.0.
                        final Score kdr = obj.getScore(Messages.kdr.replace("[KDR]", pro + ""));
                        skills.setScore(4);
                        sdeaths.setScore(3);
                        spacer.setScore(2);
                        kdr.setScore(1);
                    }
                }
            }
            else
            {
                // Same logic as the file branch, but both lookups use the player's UUID string
                // instead of the name.
                int Kills = SQL_Stats.getKills(p.getUniqueId().toString());
                int Deaths = SQL_Stats.getDeaths(p.getUniqueId().toString());
                double pro = (double) Kills / Deaths;
                pro *= 100;
                pro = Math.round(pro);
                pro /= 100;

                if (Kills == 0 && Deaths == 0)
                {
                    final Score skills = obj.getScore(Messages.kills.replace("[Kills]", "0"));
                    final Score sdeaths = obj.getScore(Messages.deaths.replace("[Deaths]", "0"));
                    final Score spacer = obj.getScore("   ");
                    final Score kdr = obj.getScore(Messages.kdr.replace("[KDR]", "0"));
                    skills.setScore(4);
                    sdeaths.setScore(3);
                    spacer.setScore(2);
                    kdr.setScore(1);
                }
                else
                {

                    if (Deaths == 0)
                    {
                        final Score skills = obj.getScore(Messages.kills.replace("[Kills]", Kills + ""));
                        final Score sdeaths = obj.getScore(Messages.deaths.replace("[Deaths]", "0"));
                        final Score spacer = obj.getScore("   ");
                        final Score kdr = obj.getScore(Messages.kdr.replace("[KDR]", Kills + ""));
                        skills.setScore(4);
                        sdeaths.setScore(3);
                        spacer.setScore(2);
                        kdr.setScore(1);
                    }
                    else
                    {
                        final Score skills = obj.getScore(Messages.kills.replace("[Kills]", Kills + ""));
                        final Score sdeaths = obj.getScore(Messages.deaths.replace("[Deaths]", Deaths + ""));
                        final Score spacer = obj.getScore("   ");
                        final Score kdr = obj.getScore(Messages.kdr.replace("[KDR]", pro + ""));
                        skills.setScore(4);
                        sdeaths.setScore(3);
                        spacer.setScore(2);
                        kdr.setScore(1);
                    }
                }
            }
            // Attaches the newly built board, replacing whatever board the player was shown
            // before.
            p.setScoreboard(board);
        }
    }
}
