/*
 * Lets a player set what buying a life costs: the material in their main hand becomes the plugin's
 * resource type and the single whole-number argument becomes the amount required.
 */
package org.solrafen.solraFen;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SetResourceCommand implements CommandExecutor {

    private SolraFen plugin;

    public SetResourceCommand(SolraFen plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if(!(commandSender instanceof Player)){
            commandSender.sendMessage("This command can only be run by a player.");
            return false;
        } else if(args.length != 1){
            // Returning false without a message makes Bukkit show the command's registered usage
            // text.
            return false;
        }
        Player player = (Player) commandSender;
        // The material is stored as its enum name, the same form checkHeldItem compares against;
        // an empty hand gives AIR.
        String heldItem = player.getInventory().getItemInMainHand().getType().toString();
        int amount;
        try {
            amount = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            commandSender.sendMessage("Usage: /setresource <amount>");
            return false;
        }
        // Zero and negative amounts are rejected, so every purchase costs at least one item.
        if (amount < 1) {
            commandSender.sendMessage("Usage: /setresource <amount>");
            return false;
        }
        player.sendMessage(heldItem + " " +amount);
        this.plugin.setResourceType(heldItem);
        this.plugin.setResourceValue(amount);

        return true;
    }
}
