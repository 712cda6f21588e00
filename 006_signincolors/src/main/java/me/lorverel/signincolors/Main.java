/*
 * Bukkit plugin that rewrites sign text and chat for players holding the matching permissions, and
 * adds a reload command for its config. On enable it registers itself as the listener and writes
 * the default config to disk. Both sign handlers react to the same sign-change event: one shows a
 * particle effect when the config enables it, and the other rewrites all four lines.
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

public class Main extends JavaPlugin implements Listener {

    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Copying defaults before saving fills in keys missing from the on-disk config with the
        // bundled defaults.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @EventHandler
    public void onSignChangeParticle(SignChangeEvent e) {
        if (e.getPlayer().hasPermission("signincolors.use")) {
            // The particle is shown only when the stored value is exactly the string "true".
            if (!getConfig().getString("ParticleOnSignCreate").equals("true")) {
                return;
            }
            ParticleEffect.ENCHANTMENT_TABLE.display(3.0F, 3.0F, 3.0F, 3.0F, 2000, e.getBlock().getLocation(), 100.0);
        }
    }

    @EventHandler
    public void OnSignChange(SignChangeEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("signincolors.use")) {
            // Each line passes through ColorThis first, then PlayerReplace, then Time, all with
            // the same player.
            e.setLine(0, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(0)), p), p));
            e.setLine(1, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(1)), p), p));
            e.setLine(2, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(2)), p), p));
            e.setLine(3, SignInColorsAPI.Time(SignInColorsAPI.PlayerReplace(SignInColorsAPI.ColorThis(e.getLine(3)), p), p));
            // Names under 15 characters end here; a 16-character name gets the warning below.
            if (p.getName().length() < 15) {
                return;
            }
            SignInColorsAPI.Message(p, "§6Your Name Is Too Long So Some Of It Can't Be Wrote In The Sign!");
        }
    }

    @EventHandler
    public void OnChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("signincolors.chat")) {
            // Only the message text is changed, not the chat format.
            e.setMessage(SignInColorsAPI.ColorThis(e.getMessage()));
        return;
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Other labels fall through and return true without doing anything.
        if (label.equalsIgnoreCase("reloadsignconfig")) {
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
            } else {
                sender.sendMessage("§cYou Don't Have Permission To Use This Command");
                return false;
            }
        }
        return true;
    }
}
