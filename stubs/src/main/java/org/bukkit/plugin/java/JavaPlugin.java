// Stand-in for the Bukkit API: the base of a plug-in, set up by the stand-in server from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    /** Set by the stand-in server: plugins/NAME and the commands of plugin.yml. */
    public File folder;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            File file = new File(folder, "config.yml");
            if (file.exists())
                config.load(file);
        }
        return config;
    }

    public void saveConfig() { getConfig().save(new File(folder, "config.yml")); }

    public PluginCommand getCommand(String name) { return commands.get(name); }
}
