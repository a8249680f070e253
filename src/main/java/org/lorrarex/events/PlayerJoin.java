/*
 * Forces a joining player's gamemode from configuration: the player's current world name is looked
 * up among the worlds keys, and that world's mode is used, otherwise default-gamemode. The change
 * is scheduled one tick later through the Bukkit scheduler rather than applied inside the event
 * handler.
 */
package org.lorrarex.events;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.lorrarex.ForceGamemode;

public class PlayerJoin implements Listener
{
    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent e){
        // Without a "worlds" section nothing is applied, not even the default gamemode.
        if(ForceGamemode.getPlugin().getConfig().getConfigurationSection("worlds") != null){
            // get worlds
            List<String> worlds = ForceGamemode.getPlugin().getConfig().getConfigurationSection("worlds").getKeys(false).stream().collect(Collectors.toList());
            // Plain List.contains, so a world matches only when its name equals a key exactly.
            if(worlds.contains(e.getPlayer().getWorld().getName())) {
                String gamemode = ForceGamemode.getPlugin().getConfig().getString("worlds." + e.getPlayer().getWorld().getName());
                // A listed world with an invalid mode gets nothing; the default is not used as a
                // fallback in that case.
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
