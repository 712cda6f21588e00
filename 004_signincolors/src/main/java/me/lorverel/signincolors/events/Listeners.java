package me.lorverel.signincolors.events;

import me.lorverel.signincolors.api.SignInColorsAPI;
import me.lorverel.signincolors.resources.ParticleEffect;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class Listeners implements Listener
{
	private Plugin plugin;
	public Listeners(Plugin plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	public void OnSignChange(final SignChangeEvent e)
	{
		final Player player = e.getPlayer();
		Location blocation = e.getBlock().getLocation();
		// Logged before the permission check, so every sign change is reported.
		Bukkit.getServer().getConsoleSender().sendMessage("§6[§bSignInColors§6] §e" + player.getName() + " §6Placed A Sign At §eWorld: §f" + blocation.getWorld().getName() + " §eX: §f" + blocation.getBlockX() + " §eY: §f" + blocation.getBlockY() + " §eZ: §f" + blocation.getBlockZ() + "§6!");
		if(player.hasPermission("signincolors.use"))
		{
			PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Placed A Sign\"}"));
			((CraftPlayer)player).getHandle().playerConnection.sendPacket(title);
			
			// Clears the title after 40 ticks.
			Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable()
			{
				@Override
				public void run() 
				{
					((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET,null));
				}
			}, 20 * 2L);
			
			// Matched case-insensitively, and all four lines are overwritten whatever they held.
			if((e.getLine(0)).equalsIgnoreCase("<location>"))
			{
				e.setLine(0, "§l§b" + blocation.getWorld().getName());
				// Block locations are whole numbers held as doubles, so a block at x 10 shows "X:
				// 10.0".
				e.setLine(1, "§l§cX: " + String.valueOf(blocation.getX()));
				e.setLine(2, "§l§cY: " + String.valueOf(blocation.getY()));
				e.setLine(3, "§l§cZ: " + String.valueOf(blocation.getZ()));
				
				if(plugin.getConfig().getString("ParticleOnSignCreate").equals("true"))
				{
					ParticleEffect.ENCHANTMENT_TABLE.display(3.0F, 3.0F, 3.0F, 3.0F, 4000, e.getBlock().getLocation(), 100.0);
				}
			}
			else
			{
				// Each line is handled on its own: colour codes first, then <player>, <time> and
				// <online>.
				e.setLine(0, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(0)), player), player)));
				e.setLine(1, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(1)), player), player)));
				e.setLine(2, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(2)), player), player)));
				e.setLine(3, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(3)), player), player)));
				// Names of 15 or more characters only trigger a warning; the sign text is left as
				// produced.
				if(player.getName().length() >= 15)
				{
					SignInColorsAPI.Message(player, "§6Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");
				}
				if(plugin.getConfig().getString("ParticleOnSignCreate").equals("true"))
				{
					ParticleEffect.ENCHANTMENT_TABLE.display(3.0F, 3.0F, 3.0F, 3.0F, 3500, e.getBlock().getLocation(), 100.0);
				}
			}
		}
	}
	
	@EventHandler
	public void OnChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		if(p.hasPermission("signincolors.chat"))
		{
			// Replaces the message text with & codes translated, e.g. "&cHi" becomes "§cHi".
			e.setMessage(SignInColorsAPI.ColorThis(e.getMessage()));
		}
	}
	
}
