// Stand-in for the Bukkit API: the base of a plug-in, tied to the stand-in server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private YamlConfiguration config;

    public File getDataFolder() {
        return server.getPluginDataFolder();
    }

    /**
     * config.yml in the data folder, read on the first call.
     */
    public YamlConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            getLogger().severe("Could not save config.yml: " + e);
        }
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
