/*
 * Lets a player spend the configured resource, held in the main hand, to add a life to themselves
 * or to a named online player. onCommand picks the target from the argument count and then calls
 * checkHeldItem, which both checks and takes the cost. Only when that succeeds does it ask the
 * plugin to increase the target's life count. The resource type and cost are read from the plugin
 * on every call, so a change made by /setresource applies at once.
 */
package org.solrafen.solraFen.commands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.solrafen.solraFen.SolraFen;

public class BuyLifeCommand implements CommandExecutor {

    private SolraFen plugin;

    public BuyLifeCommand(SolraFen plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        // Buylife command
        if ( !(commandSender instanceof Player) ) {
            commandSender.sendMessage("This command can only be run by a player.");
            return true;
        }

        // /buylife
        if (args.length == 0) {
            Player player = (Player) commandSender;
            if ( !checkHeldItem(player) ) {
                commandSender.sendMessage("Wrong item held in hand or not enough.");
                commandSender.sendMessage("Cost: " + plugin.getResourceValue() + " " + plugin.getResourceType());
                return true;
            }
            plugin.increasePlayerLife(player);
            return true;
        } else if ( args.length == 1 ) {

            // /buylife <player>
            String otherPlayerName = args[0];
            // Looks up an online player by exact name; this runs before the item check, so nothing
            // is taken when the name is not found.
            Player otherPlayer = Bukkit.getPlayerExact(otherPlayerName);

            if ( otherPlayer == null) {
                commandSender.sendMessage("Player not found.");
                return true;
            }

            Player player = (Player) commandSender;

            if ( !checkHeldItem(player) ) {
                commandSender.sendMessage("Wrong item held in hand or not enough.");
                commandSender.sendMessage("Cost: " + plugin.getResourceValue() + " " + plugin.getResourceType());
                return true;
            }
            plugin.increasePlayerLife(otherPlayer);
            return true;
        } else {
            commandSender.sendMessage("Usage: /buylife <player>");
            return true;
        }
    }

    /**
     * Returns true only after removing the cost from the main-hand stack, so a true result means
     * payment has already happened. The item's Material name must equal the stored resource type.
     * Example: holding 10 with a cost of 3 leaves 7, while holding exactly 3 replaces the slot
     * with air.
     */
    public boolean checkHeldItem(Player player) {
        ItemStack heldItem = player.getInventory().getItemInMainHand();
        int stackAmount = heldItem.getAmount();
        String itemType = heldItem.getType().toString();

        // Check if the player is holding the correct item
        if ( itemType.equals(plugin.getResourceType()) ) {
            // Check if the player has enough of the item
            if ( stackAmount >= plugin.getResourceValue() ) {

                // Consume/remove the items only if the player has enough
                player.getInventory().setItemInMainHand(stackAmount - plugin.getResourceValue() == 0 ? new ItemStack(Material.AIR, 1) : heldItem.asQuantity(stackAmount - plugin.getResourceValue()));
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }
}
