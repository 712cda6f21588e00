/*
 * Reacts to sign placement, chat and right-clicks. When a permitted player places a sign, it shows
 * a short title and then rewrites the sign. A <location> header becomes the block's world and
 * coordinates, and a [SoupInv] header becomes a coloured marker. Any other text runs through
 * SignInColorsAPI's colour and placeholder chain. Right-clicking a marked sign opens one 54-slot
 * inventory shared by all players, refilled with mushroom soup on each open, and chat from
 * permitted players gets colour codes translated.
 */
package me.lorverel.signincolors.events;

import me.lorverel.signincolors.api.SignInColorsAPI;
import me.lorverel.signincolors.resources.ParticleEffect;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Listeners implements Listener {
	
	/**
	 * Used to schedule the title reset and to read the ParticleOnSignCreate config entry.
	 */
	private Plugin plugin;
	public Listeners(Plugin plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{
		Player player = e.getPlayer();
		Location blocation = e.getBlock().getLocation();
		// Logged for every sign placed, before and regardless of the permission check.
		Bukkit.getServer().getConsoleSender().sendMessage("§6[§bSignInColors§6] §e"+ player.getName()+" §6Placed A Sign At §eWorld: §f" + blocation.getWorld().getName()+" §eX: §f" + blocation.getBlockX() + " §eY: §f"
		+ blocation.getBlockY() + " §eZ: §f" + blocation.getBlockZ() + "§6!");
		if(player.hasPermission("signincolors.use"))
		{
			PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"§6You Placed A Sign\"}"));
			((CraftPlayer)player).getHandle().playerConnection.sendPacket(title);
			
			// Clears the title after 40 ticks, which is two seconds at the normal 20 ticks per
			// second.
			Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable()
			{
				@Override
				public void run() 
				{
					((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.RESET,null));
				}
			}, 20 * 2L);
			
			// The header match ignores case, so <LOCATION> also works, and only the first line is
			// checked.
			if(e.getLine(0).equalsIgnoreCase("<location>"))
			{
				
				e.setLine(0, "§l§b"+ blocation.getWorld().getName());
				e.setLine(1,"§l§cX: " + blocation.getX());
				e.setLine(2,"§l§cY: " + blocation.getY());
				e.setLine(3,"§l§cZ: " + blocation.getZ());
				
				// Particles show only when the config value is exactly the string true.
				if(plugin.getConfig().getString("ParticleOnSignCreate").equals("true"))
				{
					ParticleEffect.ENCHANTMENT_TABLE.display(3.0F, 3.0F, 3.0F, 3.0F, 4000, e.getBlock().getLocation(), 100.0);
				}
			}
			else if(e.getLine(0).equalsIgnoreCase("[SoupInv]"))
			{
				// onSoupInv compares against this coloured header character for character, so the
				// two strings must change together.
				e.setLine(0, "§d[§6SoupInv§d]");
				SignInColorsAPI.Message(player, "§6SoupInv Has Been Created");
			}
			else
			{
				// Colour codes are translated first, then <player>, <time>, <online> and <faction>
				// are filled in turn, and each of the four lines goes through the same chain.
				e.setLine(0,SignInColorsAPI.FactionName(player, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(0)),player),player))));
				e.setLine(1,SignInColorsAPI.FactionName(player, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(1)),player),player))));
				e.setLine(2,SignInColorsAPI.FactionName(player, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(2)),player),player))));
				e.setLine(3,SignInColorsAPI.FactionName(player, SignInColorsAPI.OnlinePlayers(SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(3)),player),player))));
				// This only warns the player; the sign text itself is not shortened here.
				if(player.getName().length()>=15)
				{
					SignInColorsAPI.Message(player,"§6Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");
				}
				if(plugin.getConfig().getString("ParticleOnSignCreate").equals("true"))
				{
					ParticleEffect.ENCHANTMENT_TABLE.display(3.0F, 3.0F, 3.0F, 3.0F, 3500, e.getBlock().getLocation(), 100.0);
				}
				
			}
			
		}
	}
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		//Chat Colors
		Player p = e.getPlayer();
		if(p.hasPermission("signincolors.chat"))
		{
			e.setMessage(SignInColorsAPI.ColorThis(e.getMessage()));
		}
	}
	
	
	//SoupInv
	private Inventory soupinv = Bukkit.createInventory(null, 54, "§d[§6SoupInv§d]");
	/**
	 * Permitted players who right-click a marked sign get the shared inventory, while players
	 * without the permission only get a denial message.
	 */
	@EventHandler
	public void onSoupInv(PlayerInteractEvent e) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException
	{
		Player player = e.getPlayer();
		if(player.hasPermission("signincolors.soup"))
		{
			Block block = e.getClickedBlock();
		    // Clicks in air or left-clicks stop here, before the block is used.
		    if (e.getAction() != Action.RIGHT_CLICK_BLOCK) { return; }
		    if(block.getState() instanceof Sign)
		    {
		    	Sign sign = (Sign) block.getState();
		    	// Only the exact header written by onSignChange matches, so a sign typed by hand
		    	// with other colours or plain text does nothing.
		    	if (sign.getLine(0).equals("§d[§6SoupInv§d]")) {
		    	  
		    		// The inventory is refilled on every open, so soup taken earlier by any player
		    		// is replaced where there is room.
		    		addItems();
		    	  player.openInventory(soupinv);
		    	}
		    }
		    
		    
		    
		}
		else if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign && ((Sign) e.getClickedBlock().getState()).getLine(0).equals("§d[§6SoupInv§d]"))
		{
			// Sent only when a player without the permission right-clicks a soup sign.
			SignInColorsAPI.Message(player, "§cYou Don't Have Permission To Use This Sign");
		}
		
		
	}
	@EventHandler
	public void onElytra(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		if(player.hasPermission("signincolors.elytra"))
		{
			
		Block block = e.getClickedBlock();
	    if (e.getAction() != Action.RIGHT_CLICK_BLOCK) { return; }
	    if(block.getState() instanceof Sign)
	    {
	    	}
	    }
	    
	    
		
		
		
	}

	
	
	
	public void addItems()
	{
		// Adds one soup per slot, 54 additions in all. Once the inventory is full, addItem hands
		// back what did not fit and that result is not used, so the contents never grow past the
		// slot count.
		for(int i = 0; i < soupinv.getSize(); i++)
		{
			ItemStack mushroom_soup = new ItemStack(Material.MUSHROOM_SOUP);
			soupinv.addItem(mushroom_soup);
		}
		
	}
	

}
