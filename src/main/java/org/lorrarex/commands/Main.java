/*
 * Executor for /forcegamemode that, given exactly the argument reload, re-reads the configuration
 * from disk, confirms with the configured prefix and warns in red if validateConfiguration fails.
 */
package org.lorrarex.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.lorrarex.ForceGamemode;

public class Main implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args)
    {
        if (command.getName().equalsIgnoreCase("forcegamemode"))
        {
            // The & codes in prefix are turned into colours; it is read before reloadConfig, so
            // the confirmation uses the prefix from before the reload.
            String prefix = ChatColor.translateAlternateColorCodes('&', ForceGamemode.getPlugin().getConfig().getString("prefix"));
            if (args.length == 1 && args[0].equalsIgnoreCase("reload"))
            {
                ForceGamemode.getPlugin().reloadConfig();
                commandSender.sendMessage(prefix + " Reloaded the configuration.");
                if(!ForceGamemode.validateConfiguration()){
                    commandSender.sendMessage(ChatColor.RED + "WARNING! Your configuration might not be configured correctly, and some features might not work properly. Try double checking your configuration file to make sure it's set up correctly; World names are case sensitive.");
                }
            }
        }
        // Always true, so Bukkit never prints the command's usage, even for other arguments.
        return true;
    }
}
