package de.garrivio.tabchat.utils;

import de.garrivio.tabchat.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class TablistPrefix {

    private static FileConfiguration config = Main.getPlugin().getConfig();

    /**
     * The keys under "Rank" in config order. The last is the fallback rank.
     */
    public static String[] getTeams()
    {
        return config.getConfigurationSection("Rank").getKeys(false).toArray(new String[0]);
    }

    /**
     * The display text of each rank, at the same index as its key in getTeams().
     */
    public static String[] getTeams_list()
    {
        String[] teams = getTeams();
        String[] teams_list = new String[teams.length];
        for (int i = 0; i < teams.length; i++)
        {
            teams_list[i] = ChatColor.translateAlternateColorCodes('&', config.getString("Rank." + teams[i] + ".Tablist"));
        }
        return teams_list;
    }

    /**
     * One team per rank, named by its key so the zero-padding sorts the tab list. Each online player
     * goes into the first rank whose permission they hold, else into the last.
     */
    public static void setScoreboard()
    {
        String[] teams = getTeams();
        String[] teams_list = getTeams_list();
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        for (int i = 0; i < teams.length; i++)
        {
            scoreboard.registerNewTeam(teams[i]).setPrefix(teams_list[i]);
        }
        for (Player player : Bukkit.getOnlinePlayers())
        {
            String team = teams[teams.length - 1];
            for (int i = 0; i < teams.length - 1; i++)
            {
                if (player.hasPermission(config.getString("Rank." + teams[i] + ".Permission")))
                {
                    team = teams[i];
                    break;
                }
            }
            scoreboard.getTeam(team).addEntry(player.getName());
            player.setScoreboard(scoreboard);
        }
    }
}
