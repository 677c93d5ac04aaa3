/*
 * Takes one life from a player on each death, using the shared lives map that the join listener
 * fills. A player whose count drops below zero is switched to spectator mode and gets no message;
 * otherwise the new count is sent in red.
 */
package org.solrafen.solraFen;

import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    private final SolraFen plugin;

    public PlayerDeathListener(SolraFen plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        Map<UUID, Integer> playerLives = plugin.getPlayerLives();
        Integer livesRemaining = null;
        // A player at 0 lives goes to -1 here and becomes a spectator, while a player at 2 drops
        // to 1 and sees the message.
        if (playerLives.containsKey(uuid)) {
            livesRemaining = playerLives.get(uuid);
            --livesRemaining;
            playerLives.put(uuid, livesRemaining);
            if (livesRemaining < 0) {
                player.setGameMode(GameMode.SPECTATOR);
                return;
            }
        } else {
            plugin.getLogger().warning("Something went wrong, playerLives map should have contained player UUID before his death");
            return;
        }

        Component deathMessage = Component.text("You have " + livesRemaining + " lives remaining.")
                .color(TextColor.color(0xff0003));
        player.sendMessage(deathMessage);

    }
}
