/*
 * Makes sure every joining player has an entry in the shared lives map, then tells them their
 * remaining count in green.
 */
package org.solrafen.solraFen;

import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private final SolraFen plugin;

    public PlayerJoinListener(SolraFen plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority runs this after lower-priority join handlers, so the entry exists before
     * any later death event reads it.
     */
    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        Map<UUID, Integer> playerLives = plugin.getPlayerLives();
        int maxLives = plugin.getMaxLives();
        // First-time players start at the current maximum; known players keep their stored count,
        // even a negative one.
        if (!playerLives.containsKey(uuid)) {
            playerLives.put(uuid, maxLives);
        }
        int livesLeft = playerLives.get(uuid);
        Component message = Component.text("You have " + livesLeft + " lives remaining.")
                .color(TextColor.color(0x20ff00));
        player.sendMessage(message);
    }
}
