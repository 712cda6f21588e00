/*
 * Plugin entry point: registers the sign and chat listeners, itself as a join and quit listener,
 * and the two commands, then writes the default config to disk.
 */
package me.lorverel.signincolors.main;

import me.lorverel.signincolors.commands.Commands;
import me.lorverel.signincolors.events.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Players Online, Read By SignInColorsAPI.OnlinePlayers
	 */
	public static int online;
	
	/**
	 * Registers Listeners/Commands And Config
	 */
	@Override
	public void onEnable()
	{
		Bukkit.getServer().getPluginManager().registerEvents(new Listeners(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Seeds the counter with players already online, so later join and quit events adjust a
		// correct starting value.
		online = Bukkit.getOnlinePlayers().size();
		this.getCommand("reloadsignconfig").setExecutor(new Commands(this));
		this.getCommand("signcolorseditor").setExecutor(new Commands(this));
		// Defaults are copied in before saving, so missing keys are written to the config file.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		online++;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		online--;
	}
}
