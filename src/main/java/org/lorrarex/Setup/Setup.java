/*
 * Registers the plugin's parts with the server in static steps: it copies the bundled default
 * config when none exists, binds the forcegamemode command to the Main executor and the MainTab
 * completer, and registers two event listeners.
 */
package org.lorrarex.Setup;

import org.bukkit.Bukkit;
import org.lorrarex.ForceGamemode;
import org.lorrarex.commands.Main;
import org.lorrarex.events.PlayerJoin;
import org.lorrarex.events.WorldChangeEvent;
import org.lorrarex.tab.MainTab;

/**
 * Wires the plugin up; called from ForceGamemode.onEnable.
 */
public class Setup
{
    public static void config()
    {
        ForceGamemode.getPlugin().saveDefaultConfig();
    }

    public static void commands()
    {
        // The command must be declared in plugin.yml, or getCommand gives null and this line
        // throws.
        ForceGamemode.getPlugin().getCommand("forcegamemode").setExecutor(new Main());
        ForceGamemode.getPlugin().getCommand("forcegamemode").setTabCompleter(new MainTab());
    }

    public static void events()
    {
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), ForceGamemode.getPlugin());
        Bukkit.getPluginManager().registerEvents(new WorldChangeEvent(), ForceGamemode.getPlugin());
    }
}
