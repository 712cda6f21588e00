/*
 * Static string helpers used by the plugin. Each placeholder helper uses String.replace, so every
 * occurrence is substituted. Time inserts the world's time of day in ticks, for example "Ticks:
 * 6000".
 */
package me.lorverel.signincolors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SignInColorsAPI {
	
	public static String ColorThis(String s){
		// Only '&' followed by a valid colour or format code is converted to '§'; other text is
		// left unchanged.
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public static String PlayerReplace(String s, Player p){
		return s.replace("<player>", p.getName());
	}
	
	public static String Time(String s, Player p){
		return s.replace("<time>", "Ticks: " + String.valueOf(p.getLocation().getWorld().getTime()));
	}
	
	public static String OnlinePlayers(String s){
		return s.replace("<online>", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
	}

	public static void Message(Player p, String s){
		p.sendMessage(s);
	}

}
