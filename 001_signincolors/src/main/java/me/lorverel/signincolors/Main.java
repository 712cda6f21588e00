package me.lorverel.signincolors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin registers itself as its own listener in onEnable, so the two handlers below run only
 * after the plugin is enabled.
 */
public class Main extends JavaPlugin implements Listener {

	// Run On Enabled
	@Override
	public void onEnable() {

		// Registers Listeners
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

	}

	// Sign Change Event
	@EventHandler
	public void OnSignChange(SignChangeEvent e) {
		// Get Player
		Player p = e.getPlayer();

		// Check Permission
		if (p.hasPermission("signincolors.use")) {
			// Get Players Name
			String playername = p.getName();

			// Get Sign Lines
			String line0 = e.getLine(0);
			String line1 = e.getLine(1);
			String line2 = e.getLine(2);
			String line3 = e.getLine(3);

			// Color All Lines
			String line0color = SignInColorsAPI.ColorThis(line0);
			String line1color = SignInColorsAPI.ColorThis(line1);
			String line2color = SignInColorsAPI.ColorThis(line2);
			String line3color = SignInColorsAPI.ColorThis(line3);
			
			// Players Name Lines
			String line0replaced = SignInColorsAPI.PlayerReplace(line0color, p);
			// Names are inserted after color translation, so any '&' inside a player's name stays
			// literal text.
			String line1replaced = SignInColorsAPI.PlayerReplace(line1color, p);
			String line2replaced = SignInColorsAPI.PlayerReplace(line2color, p);
			String line3replaced = SignInColorsAPI.PlayerReplace(line3color, p);

			// Set The Sign Lines
			e.setLine(0, line0replaced);
			e.setLine(1, line1replaced);
			e.setLine(2, line2replaced);
			e.setLine(3, line3replaced);
			
			// This warning depends only on name length. It is sent to any permitted signer of a
			// 15+ character name, whether or not a line used <player>.
			if (playername.length() >= 15) {
				p.sendMessage(ChatColor.GOLD + "Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");
			}

		}

	}
	// AsyncPlayerChatEvent Event
	@EventHandler
	public void OnChat(AsyncPlayerChatEvent e) {
		// Get Player
		Player p = e.getPlayer();
		
		// Check Permission
		if (p.hasPermission("signincolors.chat")) {
			// Color message with API
			String message = SignInColorsAPI.ColorThis(e.getMessage());
			
			// Set The Message
			e.setMessage(message);
			
		}
	}
}
