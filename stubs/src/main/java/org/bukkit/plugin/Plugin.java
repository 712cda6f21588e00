// Stand-in for Bukkit's Plugin: the members of a plugin that the plugin's own classes call.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	void reloadConfig();
}
