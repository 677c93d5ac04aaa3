// Stand-in for the Bukkit API: an online player, who is not an operator.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    /**
     * Made from the name as an offline-mode server does, so it is the same after a restart.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setGameMode(GameMode gameMode) {
        out.println(getName() + " game mode " + gameMode);
    }

    @Override
    public boolean hasPermission(String permission) {
        return false;
    }
}
