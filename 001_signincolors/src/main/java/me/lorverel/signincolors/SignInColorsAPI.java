package me.lorverel.signincolors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Static helpers shared by sign and chat handling. PlayerReplace swaps every "<player>"
 * occurrence.
 */
public class SignInColorsAPI {
	
	// Color String Method
	public static String ColorThis(String s) {
		// Color String
		String color = ChatColor.translateAlternateColorCodes('&', s);
				
		// Return Color
		return color;
	}
	
	// Replace Player With Players Name;
	public static String PlayerReplace(String s, Player p) {
		// Get Players Name
		String playername = p.getName();
		
		// Replace
		String replace = s.replace("<player>", playername);
		
		// Return
		return replace;

	}
}
