/*
 * Static helpers that turn raw sign or chat text into display text. Ready chains them all: it
 * translates '&' colour codes, then fills the <player>, <time>, <online> and <faction>
 * placeholders. Message prefixes plugin chat output for one player.
 */
package me.lorverel.signincolors.api;

import com.massivecraft.factions.entity.MPlayer;

import me.lorverel.signincolors.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SignInColorsAPI {

    public static String ColorThis(String message)
    {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
	
	public static String PlayerReplace(String message, Player player)
	{
		return message.replace("<player>", player.getName());
	}
	
	// Converts the world's tick time (tick 0 = 6 AM) into a 12-hour clock string
	public static String Time(String message, Player player){
		long time = player.getLocation().getWorld().getTime();
		// Each 1000 ticks is one hour, offset by 6. For example, tick 13500 gives 13 + 6 = 19
		// hours and 500 * 60 / 1000 = 30 minutes, which becomes "7:30 PM".
		long hours = time / 1000 + 6;
		long minutes = (time % 1000) * 60 / 1000;

		String ampm = "AM";
		if (hours >= 12) {
			hours -= 12;
			ampm = "PM";
		}
		// A second wrap is needed because the offset can push hours to 24 or more. For example,
		// tick 18000 gives 24, then 12 PM, then 0 AM, and finally "12:00 AM".
		if (hours >= 12) {
			hours -= 12;
			ampm = "AM";
		}
		if (hours == 0) {
			hours = 12;
		}

		// Left-pads to two digits by keeping the last two characters, so 5 becomes "05" and 30
		// becomes "30".
		String mm = "0" + minutes;
		mm = mm.substring(mm.length() - 2, mm.length());
		
		return message.replace("<time>", hours + ":" + mm + " " + ampm);
	}
	
	public static String OnlinePlayers(String message)
	{
		return message.replace("<online>", String.valueOf(Main.online));
	}
	
	public static void Message(Player player, String msg){
		player.sendMessage("§6[§aSignInColors§6] §f" + msg);
	}
	
	/**
	 * Falls back to "ERROR" when either plugin is absent or the player has no faction.
	 */
	public static String FactionName(String message, Player player)
	{
		if(Bukkit.getPluginManager().getPlugin("MassiveCore") != null
		&& Bukkit.getPluginManager().getPlugin("Factions") != null)
		{
			if(MPlayer.get(player).hasFaction())
			{
				return message.replace("<faction>", MPlayer.get(player).getFactionName());
			}
		}
		return message.replace("<faction>", "ERROR");
	}

	public static String Ready(String message, Player player){
		// Colour codes are translated before substitution, so '&' codes inside inserted names are
		// left as typed.
		return FactionName(OnlinePlayers(Time(PlayerReplace(ColorThis(message), player), player)), player);
	}
}
