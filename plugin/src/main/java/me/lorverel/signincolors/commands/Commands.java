/*
 * Handles two commands: signcolorseditor, which writes text onto the sign the player is looking
 * at, and reloadsignconfig, which reloads the plugin's config. The editor path checks, in order,
 * that the sender is a player, their permission, the argument count, that the target block is a
 * sign and that the line number is 0 to 3. It then takes one of three branches. Each branch
 * updates the sign, sends the player a title packet and schedules a title reset, and spawns
 * particles when the config allows it.
 */
package me.lorverel.signincolors.commands;

import java.util.Set;

import me.lorverel.signincolors.api.SignInColorsAPI;
import me.lorverel.signincolors.resources.ParticleEffect;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Commands implements CommandExecutor{

	/**
	 * Supplies the config read by the editor and the owner needed to schedule the title reset.
	 */
	private Plugin plugin;
	public Commands(Plugin plugin){
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if (command.getName().equalsIgnoreCase("signcolorseditor")){
			if (!(sender instanceof Player)){
				sender.sendMessage("§cOnly Players Can Use This Command.");
				return false;
			}

			Player p = (Player)sender;
			if (p.hasPermission("signincolors.editor")){
				// Needs at least a line number and one word of text.
				if (args.length == 2 || args.length > 2){
					// A null transparent set lets only air be seen through, and the search stops
					// at 50 blocks.
					Block block = p.getTargetBlock((Set<Material>) null, 50);
					if (block.getType() == Material.SIGN || block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN){
						if (isInt(args[0])){
							int linenumber = Integer.parseInt(args[0]);
							// Sign lines are indexed 0 to 3, so for example "4" or "-1" lands in
							// the error below.
							if (linenumber <= 3 && linenumber >= 0){
								StringBuilder str = new StringBuilder();
								// Joins every word after the line number with a trailing space, so
								// args "1", "Hello", "World" give "Hello World ".
								for (int i = 1; i < args.length; i++){
									str.append(args[i]).append(" ");
								}
								Sign s = (Sign) block.getState();
								// "<location>" fills the whole sign with the world name and coordinates
								if (args.length == 2 && linenumber == 0 && args[1].equals("<location>")){
									s.setLine(0, "§l§b" + s.getBlock().getLocation().getWorld().getName());
									s.setLine(1, "§l§cX: " + String.valueOf(s.getBlock().getLocation().getX()));
									s.setLine(2, "§l§cY: " + String.valueOf(s.getBlock().getLocation().getY()));
									s.setLine(3, "§l§cZ: " + String.valueOf(s.getBlock().getLocation().getZ()));
									// setLine only changes this BlockState copy, and update writes
									// it back to the block in the world.
									s.update();
									// Sends the raw NMS packet directly, with the text given as a
									// JSON chat component.
									PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Edited A Sign\"}"));
									((CraftPlayer)p).getHandle().playerConnection.sendPacket(title);
									// Clears the title 40 ticks after it was sent.
									Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable() {
										public void run(){
											PacketPlayOutTitle rTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET, null);
											((CraftPlayer)p).getHandle().playerConnection.sendPacket(rTitle);
										}
									}, 40L);
									// Only the exact string "true" under ParticleOnSignCreate
									// turns the particles on.
									if (plugin.getConfig().getString("ParticleOnSignCreate").equals("true")){
										ParticleEffect.ENCHANTMENT_TABLE.display(3, 3, 3, 3, 4000, s.getLocation(), 100);
									}
									return true;
								} else if (args.length == 2 && linenumber == 0 && args[1].equals("[SoupInv]")){
									s.setLine(0, "§d[§6SoupInv§d]");
									s.update();
									SignInColorsAPI.Message(p, "§6SoupInv Has Been Created");
									PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Edited A Sign\"}"));
									((CraftPlayer)p).getHandle().playerConnection.sendPacket(title);
									Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable() {
										public void run(){
											PacketPlayOutTitle rTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET, null);
											((CraftPlayer)p).getHandle().playerConnection.sendPacket(rTitle);
										}
									}, 40L);
									if (plugin.getConfig().getString("ParticleOnSignCreate").equals("true")){
										ParticleEffect.ENCHANTMENT_TABLE.display(3, 3, 3, 3, 4000, s.getLocation(), 100);
									}
									return true;
								} else {
									// The calls run from the innermost one out: ColorThis,
									// PlayerReplace, Time, OnlinePlayers, then FactionName. Any
									// placeholder that a later step would replace is therefore
									// still present when the earlier steps run.
									s.setLine(linenumber, SignInColorsAPI.FactionName(p, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(str.toString()), p), p))));
									s.update();
									PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Edited A Sign\"}"));
									((CraftPlayer)p).getHandle().playerConnection.sendPacket(title);
									Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable() {
										public void run(){
											PacketPlayOutTitle rTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET, null);
											((CraftPlayer)p).getHandle().playerConnection.sendPacket(rTitle);
										}
									}, 40L);
									// Echoes the joined input before any of the replacements, not
									// the text that was actually written to the sign.
									p.sendMessage("§6Line §e" + args[0] + " §6Has Been Set To: §e" + str.toString());
									if (plugin.getConfig().getString("ParticleOnSignCreate").equals("true")){
										ParticleEffect.ENCHANTMENT_TABLE.display(3, 3, 3, 3, 4000, s.getLocation(), 100);
									}
									return true;
								}
							} else {
								p.sendMessage("§cPlease Write A Number Between 0 To 3");
								// A false return makes Bukkit also show the command's usage text.
								return false;
							}
						} else {
							p.sendMessage("§cPlease Write A Number In The <linenumber>");
							return false;
						}
					} else {
						p.sendMessage("§cPlease Look On A Sign!");
						return false;
					}
				} else {
					SignInColorsAPI.Message(p, "§cWrong Usage, Please Use This Usage: /signcolorseditor <linenumber> <line>");
					return false;
				}
			} else {
				SignInColorsAPI.Message(p, "§cYou Don't Have Permission To Use This Command");
				return false;
			}
		}



		// This command takes no arguments, and any extra argument is rejected.
		if (command.getName().equalsIgnoreCase("reloadsignconfig")){
			if (sender.hasPermission("signincolors.reload")){
				if (args.length == 0){
					plugin.reloadConfig();
					sender.sendMessage("§6Config Has Been Reloaded");
					return true;
				} else {
					sender.sendMessage("§cUsage: /reloadsignconfig");
					return false;
				}
			} else {
				sender.sendMessage("§cYou Don't Have Permission To Use This Command");
				return false;
			}
		}



		// Any other command name routed to this executor is reported as handled.
		return true;
	}

	/**
	 * Accepts negative numbers, which the range check then rejects. Numbers too large for an int
	 * fail to parse and return false.
	 */
	public boolean isInt(String s){
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException nfe){
			return false;
		}
	}
}
