// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
