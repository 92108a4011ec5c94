// Stand-in for the Bukkit API: an online player, whose messages the console prints.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private Scoreboard scoreboard = new Scoreboard();
    /** Shown by the stand-in server's tab line. */
    public String header = "", footer = "";

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return name; }

    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) { Bukkit.getConsoleSender().sendMessage("[to " + name + "] " + message); }

    /**
     * No kick or quit event is called here, unlike Bukkit; the player only leaves the online map.
     */
    public void kickPlayer(String reason) {
        Bukkit.getConsoleSender().sendMessage("[" + name + " kicked] " + reason);
        Bukkit.getOnlinePlayers().remove(this);
    }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public Scoreboard getScoreboard() { return scoreboard; }

    public void setPlayerListHeaderFooter(String header, String footer) {
        this.header = header;
        this.footer = footer;
    }
}
