// Stand-in for Bukkit's BukkitScheduler (stubs/): the Server ticks it.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long tick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay)
    {
        // Delays below one never run here; Bukkit runs them next tick.
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
    }

    public void tick()
    {
        tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
        tasks.remove(tick);
    }
}
