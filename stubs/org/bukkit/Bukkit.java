// Stand-in for Bukkit's Bukkit (stubs/), handing on to the stand-in Server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
    static Server server;

    public static Logger getLogger()
    {
        return server.logger;
    }

    public static World getWorld(String name)
    {
        return server.worlds.get(name);
    }

    public static BukkitScheduler getScheduler()
    {
        return server.scheduler;
    }

    public static PluginManager getPluginManager()
    {
        return server.pluginManager;
    }
}
