// Stand-in for Bukkit's JavaPlugin (stubs/): the Server calls init, then onEnable.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
    private File configFile;
    private Map<String, Command> commands;
    private ConfigurationSection config;

    public final void init(File dataFolder, Map<String, Command> commands)
    {
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public Command getCommand(String name)
    {
        return commands.get(name);
    }

    public void saveDefaultConfig()
    {
        configFile.getParentFile().mkdirs();
        try
        {
            if (!configFile.exists())
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public ConfigurationSection getConfig()
    {
        if (config == null)
            reloadConfig();
        return config;
    }

    // A missing file reads as empty.
    public void reloadConfig()
    {
        try (Reader reader = new FileReader(configFile))
        {
            // Bukkit would also attach the bundled config.yml as defaults; here, absent keys stay
            // absent.
            config = new ConfigurationSection(new Yaml().load(reader));
        }
        catch (IOException e)
        {
            config = new ConfigurationSection(null);
        }
    }
}
