/*
 * Rewrites each chat message's format to begin with a rank's chat prefix, then the sender's name,
 * the configured chat symbol and the message in white. The rank is the first team, in
 * TablistPrefix order, whose Rank.<team>.Permission the sender holds; otherwise the last team
 * entry's prefix is used.
 */
package de.garrivio.tabchat.listener;

import de.garrivio.tabchat.main.Main;
import de.garrivio.tabchat.utils.TablistPrefix;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {

    private static FileConfiguration config = Main.getPlugin().getConfig();

    @EventHandler
    public void handlePlayerChat(PlayerChatEvent e) {
        Player player = e.getPlayer();
        String[] teams = TablistPrefix.getTeams();
        // The format is passed to String.format, so '%' in the message must be escaped
        String msg = e.getMessage().replace("%", "%%");
        String ChatSymbol = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.ChatSymbol"));
        // The first held permission wins. Each miss sets the fallback format, which a later match
        // overwrites. With the defaults, a sender whose first match is ranks.mod gets "§cModerator
        // §8❘ §cSteve §8» §fhello".
        for (int i = 0; i < teams.length - 1; i++)
        {
            if (player.hasPermission(getConfigPerm(teams[i])))
            {
                e.setFormat(getConfigChat(teams[i]) + player.getName() + " " + ChatSymbol + " §f" + msg);
                break;
            }
            e.setFormat(getConfigChat(teams[teams.length - 1]) + player.getName() + " " + ChatSymbol + " §f" + msg);
        }
    }

    private static String getConfigChat(String rankNumber)
    {
        return ChatColor.translateAlternateColorCodes('&', config.getString("Rank." + rankNumber + ".Chat"));
    }

    private static String getConfigPerm(String rankNumber)
    {
        return config.getString("Rank." + rankNumber + ".Permission");
    }
}
