/*
 * Sets the buy-life price to the item type in the sender's main hand and a count given as the only
 * argument, storing both on the plugin.
 */
package org.solrafen.solraFen.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.solrafen.solraFen.SolraFen;

public class SetResourceCommand implements CommandExecutor {

    private SolraFen plugin;

    public SetResourceCommand(SolraFen plugin) {
        this.plugin = plugin;
    }

    // setResource <amount> command
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if ( !(commandSender instanceof Player) ) {
            commandSender.sendMessage("This command can only be run by a player.");
            // Returning false lets Bukkit show the command's usage text.
            return false;
        }

        if ( args.length != 1 ) {
            return false;
        }

        Player player = (Player) commandSender;

        // Stored as the Material name string, the same form the buy-life check compares against.
        String heldItem = player.getInventory().getItemInMainHand().getType().toString();
        int amount;

        try {
            amount = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            commandSender.sendMessage("Usage: /setresource <amount>");
            return false;
        }

        // Echoes the stored type and amount back to the player as confirmation.
        player.sendMessage(heldItem + " " + amount);

        plugin.setResourceType(heldItem);
        plugin.setResourceValue(amount);

        return true;
    }
}
