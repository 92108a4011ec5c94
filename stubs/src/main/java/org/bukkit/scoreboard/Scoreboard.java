// Stand-in for the Bukkit API: a scoreboard's teams.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    private final Map<String, Team> teams = new LinkedHashMap<>();

    public Team registerNewTeam(String name) {
        Team team = new Team(name);
        // A taken name replaces its team here; Bukkit throws instead.
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) { return teams.get(name); }

    public Team getEntryTeam(String entry) {
        for (Team team : teams.values())
            if (team.entries.contains(entry))
                return team;
        return null;
    }
}
