/*
 * Static helpers for sign and chat text. Each placeholder method replaces one token in a string
 * and returns the result, so callers chain them. ColorThis turns '&' codes into colour codes, and
 * Message sends a prefixed line to a player.
 */
package me.lorverel.signincolors.api;

import com.massivecraft.factions.entity.MPlayer;

import me.lorverel.signincolors.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SignInColorsAPI {
	
	//Color Stuff
	 public static String ColorThis(String text)
	   {
	     return ChatColor.translateAlternateColorCodes('&', text);
	   }
	 
	//Puts The Player Name Where '<player>' Is
	  public static String PlayerReplace(String text, Player player)
	 {
		 return text.replace("<player>", player.getName());
	 }
	 
	 //Puts Minecraft/Real Life Type Time Where '<time>' Is
	  public static String Time(String text, Player player)
	 {
	     long gameTime = player.getLocation().getWorld().getTime();

		    // Tick 0 is read as 6 AM and each 1000 ticks is one hour. For example, 18000 gives
		    // hours 24, which the two checks below turn into 12 and then 0 AM, shown as 12:00 AM.
		    long hours = gameTime / 1000 + 6; // Gametime fix
		    long minutes = (gameTime % 1000) * 60 / 1000;
		         
		    String ampm = "AM";
		         
		    if (hours >= 12) {
		        hours -= 12;
		        ampm = "PM";
		    }
		         
		    if (hours >= 12) {
		        hours -= 12;
		        ampm = "AM";
		    }
		         
		    if (hours == 0) {
		        hours = 12;
		    }
		         
		    // Pads to two digits: 5 becomes "05", and 45 becomes "045", of which the last two,
		    // "45", are kept.
		    String mm = "0" + minutes;
		    mm = mm.substring(mm.length() - 2, mm.length());
		         
		    String time = hours + ":" + mm + " " + ampm;
		    
		    return text.replace("<time>",time);
	 }
	  public static String OnlinePlayers(String text)
	  {
		  return text.replace("<online>",String.valueOf(Main.online));
	  }
	  public static void Message(Player player, String message)
	  {
		  
		  player.sendMessage("§6[§aSignInColors§6] §f"+message);
		  
	  }
	  public static String FactionName(Player player,String text)
	  {
		  // The faction name is used only when both plugins are loaded and the player has a
		  // faction; every other case writes ERROR.
		  if(Bukkit.getPluginManager().getPlugin("MassiveCore")!=null && Bukkit.getPluginManager().getPlugin("Factions")!=null)
		  {
			  if(MPlayer.get(player).hasFaction())
			  {
				  return text.replace("<faction>", MPlayer.get(player).getFactionName());
			  }
		  }
		  return text.replace("<faction>", "ERROR");
		  
		  
		  
	  }
}
