// Stand-in for the Paper server, a host that is not rebuilt: it loads the plug-in that plugin.yml
// names and plays console lines against it, printing what is sent to the console and to players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final File pluginDataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console;
    private final JavaPlugin plugin;

    public Server(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        this.console = new CommandSender("console", out);
        // Each new server replaces the static one, which lets the test start a second server;
        // Bukkit's own setServer throws once a server is set.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        this.pluginDataFolder = new File(folder, "plugins/" + description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, entry) -> commands.put(name, new PluginCommand(entry.get("usage"))));
        this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        // The plug-in is enabled straight away, with no onLoad call first as Bukkit makes.
        this.plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.console(line == null ? "stop" : line));
    }

    /**
     * Carries out one console line; false once the server has stopped.
     */
    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatch(console, words);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
            } else {
                switch (words[0]) {
                    case "join" -> {
                        players.put(words[1], new Player(words[1], out));
                        pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
                    }
                    case "hold" -> player(words[1]).getInventory().setItemInMainHand(
                            new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                    case "hand" -> {
                        ItemStack item = player(words[1]).getInventory().getItemInMainHand();
                        out.println(words[1] + " hand " + item.getType() + " " + item.getAmount());
                    }
                    case "die" -> pluginManager.callEvent(new PlayerDeathEvent(player(words[1])));
                    case "stop" -> {
                        plugin.onDisable();
                        return false;
                    }
                    default -> out.println("Unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            out.println(e);
        }
        return true;
    }

    private Player player(String name) {
        return Objects.requireNonNull(players.get(name), name + " is not online");
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public File getPluginDataFolder() {
        return pluginDataFolder;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
