/*
 * Bukkit event handlers for sign and chat text. Each sign placement is logged to the console.
 * Permitted players can fill a sign with its coordinates, mark a soup sign, or have every line
 * formatted through SignInColorsAPI.Ready. Right-clicking a soup sign tops up one inventory held
 * by this listener and opens it, and players without the permission are told they cannot use the
 * sign.
 */
package me.lorverel.signincolors.events;

import me.lorverel.signincolors.api.SignInColorsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener {
	
	/**
	 * A single instance shared by every player who opens a soup sign, so one player sees the
	 * contents as another player left them.
	 */
	private Inventory soupinv = Bukkit.createInventory(null, 54, "\ufffdd[\ufffd6SoupInv\ufffdd]");

	@EventHandler
	public void onSignChange(SignChangeEvent e){
		Player player = e.getPlayer();
		Location blocation = e.getBlock().getLocation();

		// This runs before the permission check, so every sign placement is logged.
		Bukkit.getServer().getConsoleSender().sendMessage("\ufffd6[\ufffdbSignInColors\ufffd6] \ufffde" + player.getName() + " \ufffd6Placed A Sign At \ufffdeWorld: \ufffdf" + blocation.getWorld().getName()
				+ " \ufffdeX: \ufffdf" + blocation.getBlockX() + " \ufffdeY: \ufffdf" + blocation.getBlockY() + " \ufffdeZ: \ufffdf" + blocation.getBlockZ() + "\ufffd6!");
		if(player.hasPermission("signincolors.use"))
		{
			// The special first lines return early, so the other lines of these signs are
			// overwritten or kept as typed rather than run through Ready.
			if (e.getLine(0).equalsIgnoreCase("<location>"))
			{
				e.setLine(0, "\ufffdl\ufffdb" + blocation.getWorld().getName());
				e.setLine(1, "\ufffdl\ufffdcX: " + String.valueOf(blocation.getX()));
				e.setLine(2, "\ufffdl\ufffdcY: " + String.valueOf(blocation.getY()));
				e.setLine(3, "\ufffdl\ufffdcZ: " + String.valueOf(blocation.getZ()));
				return;
			}
			else if(e.getLine(0).equalsIgnoreCase("[SoupInv]"))
			{
				e.setLine(0, "\ufffdd[\ufffd6SoupInv\ufffdd]");
				SignInColorsAPI.Message(player, "\ufffd6SoupInv Has Been Created");
				return;
			}
			e.setLine(0, SignInColorsAPI.Ready(e.getLine(0), player));
			e.setLine(1, SignInColorsAPI.Ready(e.getLine(1), player));
			e.setLine(2, SignInColorsAPI.Ready(e.getLine(2), player));
			e.setLine(3, SignInColorsAPI.Ready(e.getLine(3), player));
			// A warning only. Long names are still written and may be cut off by the sign's line
			// limit.
			if(player.getName().length() >= 15)
				SignInColorsAPI.Message(player, "\ufffd6Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		if(p.hasPermission("signincolors.chat"))
		{
			e.setMessage(SignInColorsAPI.ColorThis(e.getMessage()));
		}
	}

	@EventHandler
	public void onSoupInv(PlayerInteractEvent e) throws NoSuchFieldException, SecurityException,
	IllegalArgumentException, IllegalAccessException{
		Player player = e.getPlayer();
		if(player.hasPermission("signincolors.soup"))
		{
			Block block = e.getClickedBlock();
			// This check runs only after the permission test. For other actions the clicked block
			// can be absent, so it must stay ahead of block.getState().
			if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
			if(block.getState() instanceof Sign)
			{
				Sign sign = (Sign) block.getState();
				// This must match exactly the header written by onSignChange, including its style
				// codes. A sign typed with other text does not open the inventory.
				if(sign.getLine(0).equals("\ufffdd[\ufffd6SoupInv\ufffdd]"))
				{
					addItems();
					player.openInventory(soupinv);
					return;
				}
				else
				{
					return;
				}
			}
		}
		else if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign && ((Sign) e.getClickedBlock().getState()).getLine(0).equals("\ufffdd[\ufffd6SoupInv\ufffdd]"))
		{
			// Sent only when a player lacking the permission right-clicks a soup sign.
			SignInColorsAPI.Message(player, "\ufffdcYou Don't Have Permission To Use This Sign");
		}
	}
	
	@EventHandler
	public void onElytra(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		if(!player.hasPermission("signincolors.elytra")) return;
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		if(e.getClickedBlock().getState() instanceof Sign)
		{
			
		}
	}

	/**
	 * Offers one soup per slot. addItem fills any free space and ignores what does not fit, so
	 * repeated opens leave a full inventory full.
	 */
	public void addItems(){
		for(int i = 0; i < soupinv.getSize(); i++){
			soupinv.addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}
}
