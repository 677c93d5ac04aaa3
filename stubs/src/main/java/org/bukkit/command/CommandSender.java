// Stand-in for the Bukkit API with Paper's Adventure messages: the console, and the base of players.
// A message is printed as "[<name>] <text>".
package org.bukkit.command;

import java.io.PrintStream;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public class CommandSender {
    private final String name;
    protected final PrintStream out;

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public void sendMessage(Component message) {
        sendMessage(PlainTextComponentSerializer.plainText().serialize(message));
    }

    /**
     * The console has every permission.
     */
    public boolean hasPermission(String permission) {
        return true;
    }
}
