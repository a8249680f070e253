/*
 * Tab completion for /forcegamemode that offers reload as the first argument to players only.
 */
package org.lorrarex.tab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class MainTab implements TabCompleter
{


    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args)
    {
        if (command.getName().equalsIgnoreCase("forcegamemode") && commandSender instanceof Player && args.length == 1)
        {
            if (args[0] == null)
            {
                return new ArrayList<>(Arrays.asList("reload"));
            }
            // Keeps reload when it starts with the typed text, ignoring case: "RE" yields
            // [reload], "x" yields an empty list.
            return new ArrayList<>(Arrays.asList("reload")).
                    stream().filter(val -> val.toUpperCase().startsWith(args[0].toUpperCase()))
                    .collect(Collectors.toList());
        }
        // Null lets Bukkit fall back to its default completion, which lists online player names.
        return null;
    }
}
