/*
 * Answers /livesleft for a player by looking up their UUID in the plug-in's lives map and sending
 * the count as green text; any other sender gets a refusal instead.
 */
package org.solrafen.solraFen;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Handles /livesleft: tells the sender their remaining lives in the words and colour of the join
 * message.
 */
public class LivesLeftCommand implements CommandExecutor {

    /**
     * Shared with the rest of the plug-in; only its lives map is read here.
     */
    private final SolraFen plugin;

    public LivesLeftCommand(SolraFen plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("This command can only be run by a player.");
            // Answering false makes the command framework follow the refusal with the usage from
            // plugin.yml, which is why the console sees two lines.
            return false;
        }
        Player player = (Player) commandSender;
        int livesLeft = this.plugin.getPlayerLives().get(player.getUniqueId());
        Component message = Component.text("You have " + livesLeft + " lives remaining.")
                .color(TextColor.color(0x20ff00));
        player.sendMessage(message);
        return true;
    }
}
