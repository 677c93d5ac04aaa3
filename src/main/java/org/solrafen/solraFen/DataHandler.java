/*
 * Keeps each player's remaining lives in a UUID-keyed map and persists it to data.yml in the
 * plugin's data folder. load fills the map from the file, callers change the map returned by
 * getLives, and save copies every entry into the YAML before writing it.
 */
package org.solrafen.solraFen;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class DataHandler {
    private File dataFile;
    private YamlConfiguration dataConfig;
    private final Map<UUID, Integer> playerLives = new HashMap<>();

    public DataHandler(SolraFen plugin) {
        dataFile = new File(plugin.getDataFolder(), "data.yml");
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
    }

    public void setLives(UUID uuid, int lives) {
        dataConfig.set(uuid.toString(), lives);
    }

    public Map<UUID, Integer> getLives() {
        return playerLives;
    }

    public void save() throws IOException {
        for (var entry : playerLives.entrySet()) {
            setLives(entry.getKey(), entry.getValue());
        }
        dataConfig.save(dataFile);
    }

    public void load(int defaultLives) {
        for (String key : dataConfig.getKeys(false)) {
            // Every top-level key in data.yml must be a UUID string, or UUID.fromString throws.
            UUID uuid = UUID.fromString(key);
            int lives = dataConfig.getInt(key, defaultLives);
            playerLives.put(uuid, lives);
        }
    }
}
