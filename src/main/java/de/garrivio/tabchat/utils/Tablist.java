/*
 * Sets a player's tab-list header and footer in one static call.
 */
package de.garrivio.tabchat.utils;

import org.bukkit.entity.Player;

public class Tablist {

    public static void sendTab(Player player, String header, String footer)
    {
        player.setPlayerListHeaderFooter(header, footer);
    }
}
