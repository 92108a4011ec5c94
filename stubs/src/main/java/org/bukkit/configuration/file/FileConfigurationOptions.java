// Stand-in for the Bukkit API: how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    private final FileConfiguration config;
    String header;
    boolean copyDefaults;

    FileConfigurationOptions(FileConfiguration config) { this.config = config; }

    public void header(String header) { this.header = header; }

    /** On: the defaults not set become values. */
    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        config.copyDefaults();
    }
}
