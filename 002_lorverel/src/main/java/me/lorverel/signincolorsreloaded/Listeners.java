/*
 * Saves the locations of signs tagged "<online>" or "<time>" to the plugin config under
 * "signs_online" and "signs_time", and removes them when a sign block is broken. When a sign is
 * edited, a "<location>" first line becomes the world name and coordinates, '&' colour codes are
 * translated, and "<player>" becomes the editor's name. Both handlers ignore players without
 * "signincolors.use". Each change reloads the static lists from config before writing back.
 */
package me.lorverel.signincolorsreloaded;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;

public class Listeners implements Listener{

	public static List<Location> signsOnline;
	public static List<Location> signsTime;
	Main plugin;
	public Listeners(Main plugin)
	{
		this.plugin = plugin;
	}

	@EventHandler
	public void onSignChangeEvent(SignChangeEvent e)
	{
		Player p = e.getPlayer();
		if(!p.hasPermission("signincolors.use"))
		{
			return;
		}
		Location loc = e.getBlock().getLocation();
		// This runs before the line loop, so the coordinate lines written here still get colour
		// translation and player substitution.
		if(e.getLine(0).equals("<location>"))
		{
			e.setLine(0, loc.getWorld().getName());
			e.setLine(1,"X: " +String.valueOf(loc.getX()));
			e.setLine(2, "Y: " +String.valueOf(loc.getY()));
			e.setLine(3, "Z: " +String.valueOf(loc.getZ()));
		}
		for(int i = 0; i < 4; i++)
		{
			// Each line is checked separately, so a tag on two lines stores the same location
			// twice; the breaking handler's loops remove every copy.
			if(e.getLine(i).equals("<online>"))
			{
				signsOnline = (List<Location>) plugin.getConfig().get("signs_online");
				
				if (signsOnline == null)
				{
					signsOnline = new ArrayList<>();
				}
				signsOnline.add(e.getBlock().getLocation());
				plugin.getConfig().set("signs_online", signsOnline);
				plugin.saveConfig();	
			}
			else if(e.getLine(i).equals("<time>"))
			{
				signsTime = (List<Location>) plugin.getConfig().get("signs_time");

				if(signsTime == null)
				{
					signsTime = new ArrayList<>();
				}
				signsTime.add(e.getBlock().getLocation());
				plugin.getConfig().set("signs_time", signsTime);
				plugin.saveConfig();
				plugin.saveConfig();
			}
			
			// Tags were already matched against the raw text, so colour codes placed around a tag
			// stop it from being recognised.
			e.setLine(i, ChatColor.translateAlternateColorCodes('&', e.getLine(i)));
			e.setLine(i, e.getLine(i).replaceAll("<player>", p.getName()));
				
		}
	}
	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(!p.hasPermission("signincolors.use")) {
			return;
		}
		Block b = e.getBlock();
		// Any other block type leaves both config lists untouched.
		if(b.getType() == Material.SIGN_POST || b.getType() == Material.SIGN || b.getType() == Material.WALL_SIGN) {
			signsOnline = (List<Location>) plugin.getConfig().get("signs_online");
			
			if (signsOnline == null)
			{
				signsOnline = new ArrayList<>();
			}
			Location signLoc = b.getLocation();
			
			for(int i = 0; i < signsOnline.size(); i++) {
				if(signsOnline.get(i).equals(signLoc)) {
					// Every matching entry in both lists is dropped; i steps back over the shifted list.
					signsOnline.remove(i);
					plugin.getConfig().set("signs_online", signsOnline);
					plugin.saveConfig();
					i--;
				}
			}
			
			signsTime = (List<Location>) plugin.getConfig().get("signs_time");
			if(signsTime == null) {
				signsTime = new ArrayList<>();
			}
			
			for(int i = 0; i < signsTime.size(); i++) {
				if(signsTime.get(i).equals(signLoc)) {
					signsTime.remove(i);
					plugin.getConfig().set("signs_time", signsTime);
					plugin.saveConfig();
					i--;
				}
			}
		}
	}
}
