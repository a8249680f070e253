// Stand-in for Bukkit's Player (stubs/): reports a gamemode change on the server console.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final String name;
    private World world;

    public Player(String name, World world)
    {
        this.name = name;
        this.world = world;
    }

    public World getWorld()
    {
        return world;
    }

    public void teleport(World world)
    {
        this.world = world;
    }

    public void setGameMode(GameMode gameMode)
    {
        // Only logs; no gamemode is stored, unlike Bukkit's Player.
        Bukkit.getLogger().info(name + "'s gamemode is now " + gameMode);
    }

    @Override
    public void sendMessage(String message)
    {
        System.out.println(name + " < " + message);
    }
}
