/*
 * Plugin entry point that owns the lives data, the maximum-lives setting and the resource
 * settings, and hands itself to the listeners and commands so they share that state. onEnable
 * builds the DataHandler, registers the handlers and then loads; onDisable saves both the lives
 * file and the config.
 */
package org.solrafen.solraFen;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SolraFen extends JavaPlugin {

    private DataHandler dataHandler;
    private int maxLives;
    private String resourceType;
    private int resourceValue;

    public SolraFen() {
        // Default maximum used when the config has no maxLives entry.
        this.maxLives = 2;
    }

    @Override
    public void onEnable() {
        dataHandler = new DataHandler(this);

        this.getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
        this.getServer().getPluginManager().registerEvents(new PlayerDeathListener(this), this);
        this.getCommand("setmaxlives").setExecutor(new SetLivesCommand(this));
        this.getCommand("livesleft").setExecutor(new LivesLeftCommand(this));
        this.getCommand("buylife").setExecutor(new BuyLifeCommand(this));
        this.getCommand("setresource").setExecutor(new SetResourceCommand(this));

        // load calls dataHandler.load, so it must run after the handler is built above.
        this.load();
    }

    @Override
    public void onDisable() {
        this.save();
    }

    public void load() {
        if (this.getConfig().get("maxLives") != null) {
            maxLives = this.getConfig().getInt("maxLives");
        }
        dataHandler.load(maxLives);
    }

    public void save() {
        try {
            dataHandler.save();
        } catch (IOException e) {
            this.getLogger().warning(e.toString());
        }
        // Every top-level config key is cleared first, so maxLives is the only value written back.
        this.getConfig().getKeys(false).forEach(k -> this.getConfig().set(k, null));
        this.getConfig().set("maxLives", maxLives);
        this.saveConfig();
    }

    public Map<UUID, Integer> getPlayerLives() {
        return dataHandler.getLives();
    }

    public int getMaxLives() {
        return maxLives;
    }

    public void setMaxLives(int newMax) {
        maxLives = newMax;
    }

    public void increasePlayerLife(Player player) {
        // Adds one to the stored count, or inserts 1 if the player has no entry; for example, a
        // player at -1 goes to 0.
        dataHandler.getLives().merge(player.getUniqueId(), 1, Integer::sum);
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String newType) {
        resourceType = newType;
    }

    public int getResourceValue() {
        return resourceValue;
    }

    public void setResourceValue(int newValue) {
        resourceValue = newValue;
    }
}
