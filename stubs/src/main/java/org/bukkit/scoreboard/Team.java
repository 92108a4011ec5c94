// Stand-in for the Bukkit API: a team, whose prefix the tab list shows before its entries.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {

    private final String name;
    private String prefix = "";
    final Set<String> entries = new HashSet<>();

    Team(String name) { this.name = name; }

    public String getName() { return name; }

    public void setPrefix(String prefix) { this.prefix = prefix; }

    public String getPrefix() { return prefix; }

    public void addEntry(String entry) { entries.add(entry); }
}
