/*
 * Plugin entry point: onEnable stores the instance, loads config defaults, then registers the join
 * and chat listeners and the rank command. Other classes reach the config through the static
 * getPlugin, so the instance must be set first.
 */
package de.garrivio.tabchat.main;

import de.garrivio.tabchat.commands.RankCommand;
import de.garrivio.tabchat.listener.ChatListener;
import de.garrivio.tabchat.listener.PlayerJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main plugin;

    public static final String PREFIX = " §8» §b§lChatTab §8❘ §r";
    public static final String NO_PERMISSION = " §8» §b§lChatTab §8❘ §r§cDazu hast du keine Berechtigung.";

    @Override
    public void onEnable()
    {
        // Config, the listeners and RankCommand call getPlugin() when loaded or constructed; until
        // this line it returns null.
        plugin = this;

        Bukkit.getConsoleSender().sendMessage(" §8» §b§lChatTab §8❘ §r§aDas Plugin wurde gestartet.");

        // Runs before registration so the listeners and the command read the default values.
        Config.loadConfig();
        registerListener();
        registerCommands();
    }

    public void registerListener()
    {
        PluginManager pluginManager = Bukkit.getPluginManager();

        pluginManager.registerEvents(new PlayerJoinListener(), this);
        pluginManager.registerEvents(new ChatListener(), this);
    }

    public void registerCommands()
    {
        // getCommand returns null if "rank" is not declared in the plugin description.
        getCommand("rank").setExecutor(new RankCommand());
    }

    @Override
    public void onDisable()
    {
        Bukkit.getConsoleSender().sendMessage(" §8» §b§lChatTab §8❘ §r§cDas Plugin wurde gestoppt.");
    }

    public static Main getPlugin()
    {
        return plugin;
    }
}
