/*
 * On each join, refreshes the scoreboard through TablistPrefix and, when Tablist.UseTabList is
 * true, sends the joining player a tab-list header and footer built from the Tablist config
 * values.
 */
package de.garrivio.tabchat.listener;

import de.garrivio.tabchat.main.Main;
import de.garrivio.tabchat.utils.Tablist;
import de.garrivio.tabchat.utils.TablistPrefix;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    /**
     * Read when Main.registerListener constructs the listener, after the config defaults are
     * loaded.
     */
    FileConfiguration config = Main.getPlugin().getConfig();

    @EventHandler
    public void handlePlayerJoin(PlayerJoinEvent e)
    {
        Player player = e.getPlayer();

        TablistPrefix.setScoreboard();

        if(config.getBoolean("Tablist.UseTabList"))
            sendTablist(player);
    }

    public void sendTablist(Player player)
    {
        // Shown against a fixed maximum, so 5 players appear as "5/100"; this method sends only to
        // the given player, so other players' lists are not refreshed here.
        int online = Bukkit.getOnlinePlayers().size();
        String server = Bukkit.getServer().getServerName();
        String Name = config.getString("Tablist.Servername");
        String Twitter = config.getString("Tablist.Twitter");
        String Discord = config.getString("Tablist.Discord");
        String Forum = config.getString("Tablist.Forum");
        Tablist.sendTab(player, "\n   §b§l" + Name + " §r§8 × §7Dein Minecraft-Netzwerk   \n§bOnline §8» §7" + online + "§8/§7100 §8❘ §bServer §8» §7" + server + "\n", "\n  §bTwitter §8» §7" + Twitter + "  \n§bDiscord §8» §7 " + Discord + "  \n§bForum §8» §7 " + Forum + "\n");
    }
}
