// Stand-in for a Bukkit server (stubs/): loads the plugin from plugin.yml and takes console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    final Map<String, World> worlds = new HashMap<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final JavaPlugin plugin;
    private List<String> printed = new ArrayList<>();
    private final CommandSender console = message ->
    {
        System.out.println(message);
        printed.add(message);
    };
    final Logger logger = new Logger("Minecraft", null)
    {
        @Override
        public void log(LogRecord record)
        {
            console.sendMessage("[" + record.getLevel() + "] " + record.getMessage());
        }
    };

    public Server(File directory) throws ReflectiveOperationException
    {
        // Each new Server replaces the static one here, whereas Bukkit.setServer refuses to
        // replace a server already set.
        Bukkit.server = this;
        for (String name : List.of("world", "world_nether", "world_the_end"))
            worlds.put(name, new World(name));
        ConfigurationSection description = new ConfigurationSection(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
        for (String name : description.getConfigurationSection("commands").getKeys(false))
            commands.put(name, new Command(name));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(directory, "plugins/" + description.getString("name")), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do
        {
            line = Objects.requireNonNullElse(in.readLine(), "stop");
            try
            {
                server.console(line);
            }
            catch (Exception e)
            {
                System.out.println(e.getCause() == null ? e : e.getCause());
            }
        }
        while (!line.trim().equals("stop"));
    }

    /** Runs a console line, then one tick; returns what the console showed since the last line. */
    public List<String> console(String line) throws ReflectiveOperationException
    {
        String[] words = line.trim().split("\\s+");
        switch (words[0])
        {
            case "stop" -> plugin.onDisable();
            case "join" ->
            {
                players.put(words[1], new Player(words[1], worlds.get(words[2])));
                pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
            }
            case "tp" ->
            {
                players.get(words[1]).teleport(worlds.get(words[2]));
                pluginManager.callEvent(new PlayerChangedWorldEvent(players.get(words[1])));
            }
            case "tab" ->
            {
                CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
                console.sendMessage(String.valueOf(commands.get(words[2]).tabComplete(sender, words[2], Arrays.copyOfRange(words, 3, words.length))));
            }
            // An unknown command word throws a NullPointerException here, while Bukkit's
            // dispatchCommand returns false for it.
            default -> commands.get(words[0]).execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        // Each console line advances exactly one tick, whereas a running Bukkit server ticks on
        // its own clock, about twenty times a second.
        scheduler.tick();
        List<String> shown = printed;
        printed = new ArrayList<>();
        return shown;
    }
}
