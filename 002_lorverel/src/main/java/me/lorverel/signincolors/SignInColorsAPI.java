/*
 * Static string helpers used for sign and chat text: they translate '&' color codes, replace
 * "<player>" with the player's name and "<time>" with the world's tick time, and send a message to
 * a player.
 */
package me.lorverel.signincolors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SignInColorsAPI
{
    public static String ColorThis(String S)
    {
        return ChatColor.translateAlternateColorCodes('&', S);
    }

    public static String PlayerReplace(String S, Player p)
    {
        return S.replace("<player>", p.getName());
    }

    public static String Time(String S, Player p)
    {
        // World.getTime gives the time of day in ticks, so "<time>" becomes text like "Ticks:
        // 6000".
        return S.replace("<time>", "Ticks: " + String.valueOf(p.getLocation().getWorld().getTime()));
    }

    public static void Message(Player p, String M)
    {
        p.sendMessage(M);
    }
}
