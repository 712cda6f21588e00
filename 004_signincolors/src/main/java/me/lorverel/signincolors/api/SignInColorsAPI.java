package me.lorverel.signincolors.api;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Static helpers for colour codes, placeholders, titles and chat messages, shared by the command
 * and the sign listener.
 */
public class SignInColorsAPI
{
	/**
	 * Translate Color Codes
	 * @param s Message
	 * @return Translated Message With Colors!
	 */
	public static String ColorThis(String s)
	{
		// Only '&' followed by a valid code character becomes '§'; any other '&' stays as written.
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	/**
	 * Replaces <player> With Player Name In Message
	 * @param s Message
	 * @param p Player
	 * @return String With Replaced <player>
	 */
	public static String PlayerReplace(String s,Player p)
	{
		return s.replace("<player>", p.getName());
	}
	
	/**
	 * Replaces <time> With The In-Game Time
	 * @param s Message
	 * @param p Player
	 * @return String With Replaced <time>
	 */
	public static String Time(String s,Player p)
	{
		// World time is in ticks, so at noon the text reads "Ticks: 6000".
		return s.replace("<time>", "Ticks: " + p.getLocation().getWorld().getTime());
	}
	
	/**
	 * 
	 * Replaces <online> With The Number Of Online Players On The Server
	 * @param s Message
	 * @return String With Replaced <online>
	 */
	public static String OnlinePlayers(String s)
	{
		return s.replace("<online>", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
	}
	
	/**
	 * Shows The Player A Title For Two Seconds (1.8 Only)
	 * @param p Player
	 * @param plugin Plugin
	 */
	public static void EditTitle(final Player p,Plugin plugin)
	{
		PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Edited A Sign\"}"));
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(title);
		// The reset is sent 40 ticks later, about two seconds at 20 ticks per second, and clears
		// the title.
		Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable()
		{
			@Override
			public void run() 
			{
				((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET,null));
			}
		}, 20 * 2L);
	}
	
	/**
	 * Sends Player A Message
	 * @param p Player
	 * @param s Message
	 */
	public static void Message(Player p,String s)
	{
		p.sendMessage(s);
	}
}
