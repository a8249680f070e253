// Stand-in for Bukkit's ConfigurationSection (stubs/): YAML read by dotted path.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection
{
    private final Map<String, ?> values;

    public ConfigurationSection(Map<String, ?> values)
    {
        this.values = values == null ? Map.of() : values;
    }

    private Object get(String path)
    {
        Object value = values;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    public String getString(String path)
    {
        return Objects.toString(get(path), null);
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path)
    {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, ?>) map) : null;
    }

    // Top level only: the plugin never asks for deep keys.
    public Set<String> getKeys(boolean deep)
    {
        return values.keySet();
    }
}
