/*
 * Bukkit plugin that logs every sign placement to the console and, for players with
 * signincolors.use, shows a title, fills in sign text and may spawn particles. A sign whose first
 * line is <location> gets the world name and coordinates; any other sign has each line passed
 * through the SignInColorsAPI helpers. Players with signincolors.chat get & colour codes in chat,
 * and /reloadsignconfig rereads the config, whose ParticleOnSignCreate value must be the string
 * "true" to enable particles.
 */
package me.lorverel.signincolors;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Copying defaults and saving writes any keys from the bundled config that are missing on
		// disk, so ParticleOnSignCreate is present for the later getString checks.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@EventHandler
	public void OnSignChange(SignChangeEvent e){
		
		final Player player = e.getPlayer();
		Location blocation = e.getBlock().getLocation();
		// The log line runs before the permission check, so placements by players without
		// permission are logged too.
		Bukkit.getServer().getConsoleSender().sendMessage("§6[§bSignInColors§6] §e" + player.getName() + " §6Placed A Sign At §eWorld: §f" + blocation.getWorld().getName() + " §eX: §f" + blocation.getBlockX() + " §eY: §f" + blocation.getBlockY() + " §eZ: §f" + blocation.getBlockZ() + "§6!");
		// Without permission the handler returns here and the sign keeps the text the player
		// typed.
		if(player.hasPermission("signincolors.use")){
			PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Placed A Sign\"}"));
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(title);
			// The reset runs 40 ticks later, about two seconds at 20 ticks per second, and clears
			// the title sent just above.
			Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(this, new Runnable(){
	             public void run() {
	            	PacketPlayOutTitle clear = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET, null);
	      			((CraftPlayer) player).getHandle().playerConnection.sendPacket(clear);
               }}, 40L);
		}else
			return;
		
		// The match ignores case, so "<LOCATION>" also triggers it, and the four typed lines are
		// discarded.
		if(e.getLine(0).equalsIgnoreCase("<location>")){
			
			e.setLine(0, "§l§b" + blocation.getWorld().getName());
			// getX on a block location gives a whole-number double, so a sign at block 12 reads
			// "X: 12.0".
			e.setLine(1, "§l§cX: " + String.valueOf(blocation.getX()));
			e.setLine(2, "§l§cY: " + String.valueOf(blocation.getY()));
			e.setLine(3, "§l§cZ: " + String.valueOf(blocation.getZ()));
			
			if(!(getConfig().getString("ParticleOnSignCreate").equals("true")))
				return;
			
			ParticleEffect.ENCHANTMENT_TABLE.display(3F, 3F, 3F, 3F, 4000, e.getBlock().getLocation(), 100);
			return;
		}else{
			
			// Colour codes are translated first and the placeholders replaced afterwards, so
			// "&a<player>" becomes "§a" followed by the player's name.
			e.setLine(0, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(0)), player), player)));
			e.setLine(1, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(1)), player), player)));
			e.setLine(2, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(2)), player), player)));
			e.setLine(3, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(3)), player), player)));
			
			// This only warns; a long name that no longer fits the sign line is left as it is.
			if(player.getName().length() >= 15)
				SignInColorsAPI.Message(player, "§6Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");
			
			if(!(getConfig().getString("ParticleOnSignCreate").equals("true")))
				return;
			
			ParticleEffect.ENCHANTMENT_TABLE.display(3F, 3F, 3F, 3F, 3500, e.getBlock().getLocation(), 100);
			
		}		
	}
	
	@EventHandler
	public void OnChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("signincolors.chat"))
			e.setMessage(SignInColorsAPI.ColorThis(e.getMessage()));
		else
			return;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String args[]){
		// The checks are nested without braces, so a command with any other name skips them and
		// returns true at the end.
		if(command.getName().equalsIgnoreCase("reloadsignconfig"))
			if(sender.hasPermission("signincolors.reload"))
				if(args.length == 0){
					this.reloadConfig();
					sender.sendMessage("§6Config Has Been Reloaded");
					return true;
				}else{
					sender.sendMessage("§cUsage: /reloadsignconfig");
					// Returning false makes Bukkit also show the usage text defined for the
					// command.
					return false;
				}
			else{
				sender.sendMessage("§cYou Don't Have Permission To Use This Command");
				return false;
		}
		return true;
	}

}
