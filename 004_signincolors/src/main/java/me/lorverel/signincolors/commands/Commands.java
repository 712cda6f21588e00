/*
 * Handles two commands: one rewrites a single line of the sign the player is looking at, the other
 * reloads the plugin config. The editor checks sender type, permission, argument count, target
 * block and line number in turn, and each failed check messages the sender and returns false. On
 * success the text is colour-translated and placeholder-filled through SignInColorsAPI, written to
 * the sign, and followed by a two-second title, a chat echo and optional particles.
 */
package me.lorverel.signincolors.commands;

import java.util.Set;

import me.lorverel.signincolors.api.SignInColorsAPI;
import me.lorverel.signincolors.resources.ParticleEffect;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Commands implements CommandExecutor
{
	private Plugin plugin;
	public Commands(Plugin plugin)
	{
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) 
	{
		if(command.getName().equalsIgnoreCase("signcolorseditor"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage("§cOnly Players Can Use This Command.");
				return false;
			}
			final Player p = (Player) sender;
			if(p.hasPermission("signincolors.editor"))
			{
				// At least two arguments are needed: the line index and one or more words of text.
				if(args.length == 2 || args.length > 2)
				{
					// A null set makes only air see-through, so the first non-air block within 50
					// blocks is taken.
					Block block = p.getTargetBlock((Set<Material>) null, 50);
					if(block.getType() == Material.SIGN || block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN)
					{
						if(isInt(args[0]))
						{
							int linenumber = Integer.parseInt(args[0]);
							// Sign lines are indexed 0 to 3; "-1" passes isInt but is rejected
							// here.
							if(linenumber <= 3 && linenumber >= 0)
							{
								StringBuilder str = new StringBuilder();
								// Words after the index are joined with a trailing space each, so
								// "/signcolorseditor 2 &aHi there" gives "&aHi there ".
								for(int i = 1; i < args.length; i++)
								{
									str.append(args[i]).append(" ");
								}
								final Sign s = (Sign) block.getState();
								// Colour codes are translated before <player>, <time> and <online>
								// are filled in.
								s.setLine(linenumber, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(str.toString()), p), p)));
								// setLine only changes the state snapshot; update writes it back
								// to the block in the world.
								s.update();
								
								PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Edited A Sign\"}"));
								((CraftPlayer)p).getHandle().playerConnection.sendPacket(title);
								// The title is cleared after 20 * 2 = 40 ticks.
								Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable()
								{
									@Override
									public void run() 
									{
										((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET,null));
									}
								}, 20 * 2L);
								
								
								// The echo shows the joined text as typed, before colour and
								// placeholder translation.
								p.sendMessage("§6Line §e" + args[0] + " §6Has Been Set To: §e" + str.toString());
								
								if(plugin.getConfig().getString("ParticleOnSignCreate").equals("true"))
								{
									ParticleEffect.ENCHANTMENT_TABLE.display(3.0F, 3.0F, 3.0F, 3.0F, 4000, s.getLocation(), 100.0);
								}
								
							}
							else
							{
								p.sendMessage("§cPlease Write A Number Between 0 To 3");
								return false;
							}
						}
						else
						{
							p.sendMessage("§cPlease Write A Number In The <linenumber>");
							return false;
						}
					}
					else
					{
						p.sendMessage("§cPlease Look On A Sign!");
						return false;
					}
				}
				else
				{
					p.sendMessage("§cWrong Usage: /signcolorseditor <linenumber> <line>");
					return false;
				}
			}
			else
			{
				p.sendMessage("§cYou Don't Have Permission To Use This Command");
				return false;
			}
			
		}
		else if(command.getName().equalsIgnoreCase("reloadsignconfig"))
		{
			if(sender.hasPermission("signincolors.reload"))
			{
				if(args.length == 0)
				{
					plugin.reloadConfig();
					sender.sendMessage("§6Config Has Been Reloaded");
				}
				else
				{
					sender.sendMessage("§cUsage: /reloadsignconfig");
					return false;
				}
			}
			else
			{
				sender.sendMessage("§cYou Don't Have Permission To Use This Command");
				return false;
			}
		}
		return true;
		
	}
	
	/**
	 * Integer.parseInt is tried and its result discarded; values beyond int range such as
	 * "3000000000" also return false.
	 */
	public boolean isInt(String s)
	{
		try 
		{
			Integer.parseInt(s);
		}
		catch (NumberFormatException nfe) 
		{
			return false;
		}
		return true;
	}
	
	
}
