// Stand-in for the Bukkit API: a section of a configuration, a map read in file order.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<?, ?> map;

    public ConfigurationSection(Map<?, ?> map) { this.map = map; }

    /** The keys of this section, and with deep also the dotted paths below them. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            keys.add(String.valueOf(entry.getKey()));
            if (deep && entry.getValue() instanceof Map)
                for (String key : new ConfigurationSection((Map<?, ?>) entry.getValue()).getKeys(true))
                    keys.add(entry.getKey() + "." + key);
        }
        return keys;
    }
}
