/*
 * Rewrites sign text and chat messages on a Bukkit server. Enabling registers this class as its
 * own event listener and writes default config values. When a player with permission edits a sign,
 * a first line of "<location>" turns the sign into a world and coordinate readout; otherwise each
 * line gets its color codes and placeholders replaced through SignInColorsAPI. Chat from permitted
 * players is color-translated, and one command reloads the config.
 */
package me.lorverel.signincolors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
    public void onEnable()
    {
        // Without this registration the sign and chat handlers below would never be called.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);

        // Copying defaults and then saving writes any missing keys into the config file, so the
        // later getString("ParticleOnSignCreate") finds a value.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @EventHandler
    public void OnSignChange(SignChangeEvent e)
    {
        Player p = e.getPlayer();
        if (p.hasPermission("signincolors.use"))
        {
            // Only the first line decides the mode, and the match ignores case, so "<LOCATION>"
            // also works.
            if (e.getLine(0).equalsIgnoreCase("<location>"))
            {
                // The world name comes from the player's location, but the coordinates come from
                // the sign block; getX returns a double, so a block at x 10 shows "X: 10.0".
                e.setLine(0, "§l§b" + p.getLocation().getWorld().getName());
                e.setLine(1, "§l§cX: " + String.valueOf(e.getBlock().getLocation().getX()));
                e.setLine(2, "§l§cY: " + String.valueOf(e.getBlock().getLocation().getY()));
                e.setLine(3, "§l§cZ: " + String.valueOf(e.getBlock().getLocation().getZ()));

                    // Only the exact string "true" enables particles; returning here skips the
                    // effect but keeps the lines already set.
                    if (!getConfig().getString("ParticleOnSignCreate").equals("true")) {return;}
                    ParticleEffect.ENCHANTMENT_TABLE.display(3f, 3f, 3f, 3f, 3500, e.getBlock().getLocation(), 100.0D);
            }
            else
            {
                // Colors are translated before the placeholders are replaced, so a player name
                // containing '&' is never turned into a color code.
                e.setLine(0, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(0)), p), p));
                e.setLine(1, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(1)), p), p));
                e.setLine(2, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(2)), p), p));
                e.setLine(3, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(3)), p), p));

                // The warning is sent for names of 15 or more characters, but the name is still
                // substituted.
                if(p.getName().length() >= 15){SignInColorsAPI.Message(p, "§6Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");}

                if (!getConfig().getString("ParticleOnSignCreate").equals("true")) {return;}
                    ParticleEffect.ENCHANTMENT_TABLE.display(3f, 3f, 3f, 3f, 3500, e.getBlock().getLocation(), 100.0D);

            }
        }
    }

    @EventHandler
    public void OnChat(AsyncPlayerChatEvent e)
    {
        Player p = e.getPlayer();
        if (p.hasPermission("signincolors.chat"))
        {
                // Only the message body is translated, not the chat format.
                e.setMessage(SignInColorsAPI.ColorThis(e.getMessage()));
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (command.getName().equalsIgnoreCase("reloadsignconfig"))
        {
            if (sender.hasPermission("signincolors.reload")) {
                if (args.length == 0) {
                    reloadConfig();
                    sender.sendMessage("§6Config Has Been Reloaded");
                    return true;
                } else {
                    sender.sendMessage("§cUsage: /reloadsignconfig");
                    // Returning false also makes Bukkit show the command's usage text.
                    return false;
                }
            } else {sender.sendMessage("§cYou Don't Have Permission To Use This Command"); return false;}
        }
        // Any other command name falls through and is reported as handled.
        return true;
    }

}
