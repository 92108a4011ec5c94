/*
 * Handles the rank command for players. "list" prints each configured rank name beside the
 * matching entry of a second team array. "set <player> <rank>" kicks an online target and then
 * issues PermissionsEx console commands that strip every listed rank permission before adding the
 * chosen one. Rank names and permission nodes come from the config under Rank.<team>.Name and
 * Rank.<team>.Permission, with the team keys taken from TablistPrefix. Console senders get no
 * response.
 */
package de.garrivio.tabchat.commands;

import de.garrivio.tabchat.main.Main;
import de.garrivio.tabchat.utils.TablistPrefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RankCommand implements CommandExecutor
{

    /**
     * Captured when the class is first loaded, so Main.getPlugin() must already return the plugin;
     * Main assigns it before constructing this executor.
     */
    private static FileConfiguration config = Main.getPlugin().getConfig();

    /**
     * Both arrays are read once, when the executor is constructed, and are used in parallel:
     * teams[h] names the config section and teams_list[h] is printed beside it.
     */
    String[] teams = TablistPrefix.getTeams();
    String[] teams_list = TablistPrefix.getTeams_list();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            Player player = (Player) sender;

            // The required node is itself read from config (default ranks.admin), so editing
            // Settings.RankCommandPermission changes who may run the command.
            if (player.hasPermission(config.getString("Settings.RankCommandPermission")))
            {

                if(args.length != 0)
                {
                    if(args.length == 1)
                    {
                        if(args[0].equalsIgnoreCase("list"))
                        {
                            player.sendMessage(Main.PREFIX + "§7Mitgliederzahlen der existierenden Ränge:");
                            // The bound teams.length - 1 leaves out the final team entry, here and
                            // in both loops below.
                            for(int h = 0; h < teams.length -1; h++)
                            {
                                player.sendMessage(Main.PREFIX + "§b" + getConfigRank(teams[h]) + " §8» §7"+ teams_list[h]);
                            }
                        }
                        else
                        {
                            invalidSyntax(player);
                        }
                    }
                    else if(args.length == 3)
                    {
                        if(args[0].equalsIgnoreCase("set"))
                        {
                            Player rankPlayer = Bukkit.getPlayer(args[1]);
                            // Target player is not online
                            if (rankPlayer == null)
                            {
                                invalidSyntax(player);
                                // Returning false makes Bukkit also print the command's usage text
                                // after the help lines above.
                                return false;
                            }
                            String rank = args[2];
                            // Matching ignores case against the configured Name, so with the
                            // defaults "/rank set Steve moderator" selects the section named
                            // Moderator; if no name matches, the loop ends and the method returns
                            // true with no message.
                            for (int i = 0; i < teams.length - 1; i++)
                            {
                                if (rank.equalsIgnoreCase(getConfigRank(teams[i])))
                                {
                                    player.sendMessage(Main.PREFIX + "§7Der Spieler §b"+ rankPlayer.getName() +" §7hat den Rang §b"+ getConfigRank(teams[i])+" §7erhalten.");
                                    // The kick comes before the permission commands; the player's
                                    // name is still read afterwards to build them.
                                    rankPlayer.kickPlayer("\n §b§l" + config.getString("Tablist.Servername") + " §r§8❘ §bRang-Änderung \n\n§7Dein neuer Rank §8» §a " + getConfigRank(teams[i]) + "\n");

                                    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                                    // Every listed rank permission is removed first, including the
                                    // chosen one, which is then added back, so the player ends
                                    // with only that rank's node.
                                    for (int j = 0; j < teams.length - 1; j++) {
                                        Bukkit.dispatchCommand(console, "pex user " + rankPlayer.getName() + " remove " + getConfigPerm(teams[j]));
                                    }
                                    Bukkit.dispatchCommand(console, "pex user " + rankPlayer.getName() + " add " + getConfigPerm(teams[i]));
                                    return true;
                                }
                            }
                        }
                        else
                        {
                            invalidSyntax(player);
                        }
                    }
                    else
                    {
                        invalidSyntax(player);
                    }
                }
                else
                {
                    invalidSyntax(player);
                }
            }
            else
            {
                player.sendMessage(Main.NO_PERMISSION);
            }
        }
        // Reached by non-player senders, after help output and when no rank matched; true keeps
        // Bukkit from adding its usage text.
        return true;
    }

    private void invalidSyntax(Player player)
    {
        player.sendMessage("§7");
        player.sendMessage(Main.PREFIX + "§7Bitte nutze die Commands:");
        player.sendMessage(Main.PREFIX + "§b/rank set <Player> <Rank>");
        player.sendMessage(Main.PREFIX + "§b/rank list");
        player.sendMessage("§7");
    }

    private static String getConfigRank(String rankNumber)
    {
        return config.getString("Rank." + rankNumber + ".Name");
    }

    private static String getConfigPerm(String rankNumber)
    {
        return config.getString("Rank." + rankNumber + ".Permission");
    }

}
