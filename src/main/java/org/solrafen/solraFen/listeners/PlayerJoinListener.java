/*
 * Gives each player joining for the first time the current starting life count, and tells every
 * joining player how many lives they have.
 */
package org.solrafen.solraFen.listeners;

import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.solrafen.solraFen.SolraFen;

public class PlayerJoinListener implements Listener {

    private final SolraFen plugin;

    public PlayerJoinListener(SolraFen plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs at the highest priority, after lower-priority join handlers.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        Map<UUID, Integer> playerLives = plugin.getPlayerLives();
        int maxLives = plugin.getMaxLives();

        // Returning players keep their stored count; the maximum is read on every join but only
        // used for UUIDs not yet in the map.
        if ( !playerLives.containsKey(uuid) ) {
            playerLives.put(uuid, maxLives);
        }
        int livesLeft = playerLives.get(uuid);

        Component message = Component.text("You have " + livesLeft + " lives remaining.").color(TextColor.color(0x20ff00));
        player.sendMessage(message);
    }
}
