/*
 * Changes the starting life count and moves players who are still at the old starting count to the
 * new one.
 */
package org.solrafen.solraFen.commands;

import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.solrafen.solraFen.SolraFen;

public class SetLivesCommand implements CommandExecutor {
    private final SolraFen plugin;

    public SetLivesCommand(SolraFen plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //command setInitialLives

        if ( !sender.hasPermission("permission.node") ) {
            sender.sendMessage("permission-message");
            return true;
        }

        //check if only one argument is passed
        if (args.length != 1) {
            sender.sendMessage("Usage: /setinitiallives <lives>");
            return true;
        }

        String livesArg = args[0];
        // Read before setMaxLives so that players still on the old default can be matched.
        int prevLives = plugin.getMaxLives();
        int newLives;

        try {
            newLives = Integer.parseInt(livesArg);
        } catch (NumberFormatException e) {
            sender.sendMessage("Usage: /setinitiallives <lives>");
            return true;
        }

        Map<UUID, Integer> playerLives = plugin.getPlayerLives();
        // Only exact matches change: with old 3 and new 5, a player at 3 becomes 5 while one at 2
        // stays at 2. Input that cannot be parsed returns earlier, before any entry changes.
        playerLives.replaceAll((uuid, lives) -> lives == prevLives ? newLives : lives);
        plugin.setMaxLives(newLives);

        return true;
    }
}
