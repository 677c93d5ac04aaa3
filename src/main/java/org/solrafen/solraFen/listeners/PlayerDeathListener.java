package org.solrafen.solraFen.listeners;

import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.solrafen.solraFen.SolraFen;

public class PlayerDeathListener implements Listener {

    private final SolraFen plugin;

    public PlayerDeathListener(SolraFen plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getPlayer();

        UUID uuid = player.getUniqueId();

        // Getting playerLives map from java plugin
        Map<UUID, Integer> playerLives = plugin.getPlayerLives();

        Integer livesRemaining = null;

        // If player is tracked, decrease number of lives by one; below zero the player becomes a spectator.
        if (!playerLives.containsKey(uuid)) { //every player should have been added to the map when joining
            plugin.getLogger().warning("Something went wrong, playerLives map should have contained player UUID before his death");
            return;
        } else {
            livesRemaining = playerLives.get(uuid);
            livesRemaining -= 1;
            playerLives.put(uuid, livesRemaining);
            if (livesRemaining < 0) {
                player.setGameMode(GameMode.SPECTATOR);
                return;
            }
        }

        Component deathMessage = Component.text("You have " + livesRemaining + " lives remaining.").color(TextColor.color(0xff0003));
        player.sendMessage(deathMessage);
    }
}
