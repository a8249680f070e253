/*
 * Plugin entry point that keeps its own instance in a static field, runs the Setup config,
 * commands and events steps on enable, and provides static checks shared by the reload command and
 * the listeners. validateConfiguration reads the loaded configuration through getPlugin(),
 * checking the required keys, then each world entry, then the default gamemode, logging the first
 * problem and returning false.
 */
package org.lorrarex;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.plugin.java.JavaPlugin;
import org.lorrarex.Setup.Setup;

public final class ForceGamemode extends JavaPlugin
{
    /**
     * Set once in onEnable and null before then, so static helpers that call getPlugin() rely on
     * it.
     */
    private static ForceGamemode plugin;

    @Override
    public void onEnable()
    {
        // Assigned before the Setup calls so any getPlugin() made during them sees this instance.
        plugin = this;
        Bukkit.getLogger().info("[ForceGamemode] Plugin has started.");
        Setup.config();
        Setup.commands();
        Setup.events();
    }

    @Override
    public void onDisable()
    {
        Bukkit.getLogger().info("[ForceGamemode] Plugin has stopped.");
    }

    public static ForceGamemode getPlugin()
    {
        return plugin;
    }

    public static boolean isValidGamemode(String value){
        // Compares the upper-cased input against every GameMode constant name, so matching ignores
        // case: "creative" becomes "CREATIVE" and passes, while "god" fails.
        return Arrays.stream(GameMode.values()).map( (gamemode) -> gamemode.name()).collect(Collectors.toList()).contains(value.toUpperCase());
    }
    public static boolean isValidWorld(String world){
        return Bukkit.getWorld(world) != null;
    }
    public static boolean validateConfiguration(){
        if(!getPlugin().getConfig().contains("worlds")){
            Bukkit.getLogger().info("[ForceGamemode]: Worlds section is missing");
            return false;
        }
        if(!getPlugin().getConfig().contains("default-gamemode")){
            Bukkit.getLogger().info("[ForceGamemode]: Default-gamemode section is missing");
            return false;
        }
        if(getPlugin().getConfig().getConfigurationSection("worlds") != null){
            // Only top-level keys under worlds are checked; each key must name a loaded world and
            // its value a gamemode, e.g. worlds.world_nether: adventure passes if that world is
            // loaded.
            List<String> worlds = getPlugin().getConfig().getConfigurationSection("worlds").getKeys(false).stream().collect(Collectors.toList());
            for (String value: worlds
                 ) {
                if(!isValidWorld(value)){
                    Bukkit.getLogger().info("[ForceGamemode]: Invalid world: " + value);
                    return false;
                }
                if(!isValidGamemode(getPlugin().getConfig().getString("worlds." + value))){
                    Bukkit.getLogger().info("[ForceGamemode]: Invalid gamemode: " + getPlugin().getConfig().getString("worlds." + value));
                    return false;
                }

            }
        }
        if(!isValidGamemode(getPlugin().getConfig().getString("default-gamemode"))){
            Bukkit.getLogger().info("[ForceGamemode]: Invalid default gamemode: " + getPlugin().getConfig().getString("default-gamemode"));
            return false;
        }
        return true;
    }
}
