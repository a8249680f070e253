// Stand-in for Bukkit's ChatColor (stubs/): the one colour the plugin uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor
{
    RED;

    @Override
    public String toString()
    {
        return "\u00a7c";
    }

    public static String translateAlternateColorCodes(char alt, String text)
    {
        // Unlike Bukkit, the code letter keeps its case here, so &C gives §C.
        return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
