/*
 * Handles /setmaxlives: after a permission check, it parses one integer argument, rescales every
 * stored player's lives against the new maximum and then stores that maximum.
 */
package org.solrafen.solraFen;

import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetLivesCommand implements CommandExecutor {

    private final SolraFen plugin;

    public SetLivesCommand(SolraFen plugin ) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("permission.node")) {
            sender.sendMessage("permission-message");
            return true;
        }

        // A wrong argument count and a non-numeric value both reply with the usage line and return
        // true, so Bukkit prints no usage of its own.
        if (args.length != 1) {
            sender.sendMessage("Usage: /setmaxlives <lives>");
            return true;
        }

        String livesArg = args[0];
        int prevLives = plugin.getMaxLives();
        int newLives;

        try {
            newLives = Integer.parseInt(livesArg);
        } catch (NumberFormatException e) {
            sender.sendMessage("Usage: /setmaxlives <lives>");
            return true;
        }


        // With a previous max of 2 and a new max of 5, a player at 1 goes to 4; with a new max of
        // 1, a player at -1 would reach -2, so they get 1.
        Map<UUID, Integer> playerLives = plugin.getPlayerLives();
        // Keep each player's lives lost; fall back to the new maximum if that would go negative
        playerLives.replaceAll((uuid, lives) -> lives == prevLives ? newLives : newLives - (prevLives - lives) >= 0 ? newLives - (prevLives - lives) : newLives);
        plugin.setMaxLives(newLives);
        return true;
    }
}
