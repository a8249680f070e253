/*
 * Applies the same world-to-gamemode rule as the join listener whenever a player moves between
 * worlds, using the world the player has arrived in. Without a worlds section nothing happens; a
 * listed world with a valid mode sets that mode, an unlisted world falls back to a valid
 * default-gamemode, and each change runs one tick later.
 */
package org.lorrarex.events;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.lorrarex.ForceGamemode;

public class WorldChangeEvent implements Listener
{
    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent e){
        if(ForceGamemode.getPlugin().getConfig().getConfigurationSection("worlds") != null){
            // get worlds
            List<String> worlds = ForceGamemode.getPlugin().getConfig().getConfigurationSection("worlds").getKeys(false).stream().collect(Collectors.toList());
            if(worlds.contains(e.getPlayer().getWorld().getName())) {
                String gamemode = ForceGamemode.getPlugin().getConfig().getString("worlds." + e.getPlayer().getWorld().getName());
                // The captured gamemode string was validated here, so GameMode.valueOf on its
                // upper-cased form in the task cannot fail.
                if(ForceGamemode.isValidGamemode(gamemode)) Bukkit.getScheduler().runTaskLater(ForceGamemode.getPlugin(), new Runnable() {
                    @Override
                    public void run() {e.getPlayer().setGameMode(GameMode.valueOf(gamemode.toUpperCase()));}
                }, 1L);
            } else if (ForceGamemode.isValidGamemode(ForceGamemode.getPlugin().getConfig().getString("default-gamemode")))
            {
                Bukkit.getScheduler().runTaskLater(ForceGamemode.getPlugin(), new Runnable(){
                    @Override
                    public void run() {e.getPlayer().setGameMode(GameMode.valueOf(ForceGamemode.getPlugin().getConfig().getString("default-gamemode").toUpperCase()));}
                }, 1L);
            }
        }

    }
}
