/*
 * Handles the buy-life command, where a player pays with the item stack in their main hand to add
 * a life to themselves or to an online player named in one argument. onCommand picks the target
 * and hands payment to checkHeldItem, which compares the held item with the plugin's configured
 * resource type and amount and removes that amount from the hand. A life is granted only after
 * payment succeeds, so a failed payment leaves every player's lives unchanged.
 */
package org.solrafen.solraFen;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class BuyLifeCommand implements CommandExecutor {

    private SolraFen plugin;

    public BuyLifeCommand(SolraFen plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("This command can only be run by a player.");
            return false;
        }
        // if no args are present, player is buying a life for themselves
        if(args.length == 0) {
            // The cast cannot fail because non-player senders were rejected above.
            Player playerToBuyLifeFor = (Player) commandSender;
            if (checkHeldItem(playerToBuyLifeFor)) {
                this.plugin.increasePlayerLife(playerToBuyLifeFor);
                return true;
            } else {
                commandSender.sendMessage("Wrong item held in hand or not enough.");
                return false;
            }
        } else if(args.length == 1) {
            // if one arg is present, player is buying a life for another player with the name given as the arg
            String otherPlayerName = args[0];
            // Only an exact name match against online players is accepted, so offline or partially
            // typed names give null.
            Player otherPlayer = Bukkit.getPlayerExact(otherPlayerName);
            if(otherPlayer == null) {
                commandSender.sendMessage("Player not found.");
                return false;
            }
            // The payment always comes from the sender's hand, never from the target's.
            if(checkHeldItem((Player) commandSender)) {
                this.plugin.increasePlayerLife(otherPlayer);
                return true;
            } else {
                commandSender.sendMessage("Wrong item held in hand or not enough.");
                return false;
            }

        } else {
            commandSender.sendMessage("Usage: /buylife <player>");
            return false;
        }
    }

    /**
     * Checking and paying happen in one step, so true means the items are already removed and a
     * second call would charge again; for a resource value of 3, a stack of 5 is left with 2, and
     * a stack of exactly 3 is replaced by air.
     */
    public boolean checkHeldItem(Player player) {
        ItemStack heldItem = player.getInventory().getItemInMainHand();
        int stackAmount = heldItem.getAmount();
        String itemType = heldItem.getType().toString();
        if(itemType.equals(this.plugin.getResourceType()) && stackAmount >= this.plugin.getResourceValue()) {
            // decrease item stack amount by resource value
            player.getInventory().setItemInMainHand(
                    (stackAmount - this.plugin.getResourceValue() == 0) ?
                            new ItemStack(Material.AIR, 1) :
                            heldItem.asQuantity(stackAmount - this.plugin.getResourceValue())
            );
            return true;
        } else {
            // On failure the held material's name is sent to the player, showing what was compared
            // against the configured type.
            player.sendMessage(heldItem.getType().toString());
            return false;
        }
    }
}
