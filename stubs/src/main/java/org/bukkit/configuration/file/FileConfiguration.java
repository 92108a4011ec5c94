// Stand-in for the Bukkit API: a YAML configuration; dotted paths are nested maps, a value not set falls back to its default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Map<String, Object> values = new LinkedHashMap<>();
    /** By dotted path, in the order they were added. */
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions(this);

    public FileConfigurationOptions options() { return options; }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
        copyDefaults();
    }

    void copyDefaults() {
        if (options.copyDefaults)
            for (Map.Entry<String, Object> entry : defaults.entrySet())
                if (get(values, entry.getKey()) == null)
                    put(entry.getKey(), entry.getValue());
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public ConfigurationSection getConfigurationSection(String path) {
        // Only set values count here; Bukkit also builds a section for a path that only the
        // defaults hold.
        Object value = get(values, path);
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
    }

    private Object get(String path) {
        Object value = get(values, path);
        return value == null ? defaults.get(path) : value;
    }

    private static Object get(Object node, String path) {
        for (String key : path.split("\\."))
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = values;
        for (int i = 0; i < keys.length - 1; i++)
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }

    public void load(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Object> loaded = new Yaml().load(in);
            values = loaded == null ? new LinkedHashMap<>() : loaded;
        } catch (IOException e) {
            // Bukkit's load throws the checked IOException instead; this wraps it unchecked.
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        StringBuilder text = new StringBuilder();
        if (options.header != null)
            for (String line : options.header.split("\n"))
                text.append("# ").append(line).append('\n');
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(dumper).dump(values));
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
