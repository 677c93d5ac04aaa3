/*
 * Runs the plug-in on a Server in a temporary folder by feeding it console lines and comparing
 * what it prints with the expected text. The run helper keeps one server across calls until a stop
 * line, so a later call starts a new one over the same folder and sees the files the plug-in
 * saved.
 */
package org.solrafen.solraFen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in through the stand-in server, one console line at a time.
 */
class SolraFenTest {

    @TempDir
    File folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /**
     * Starts the server when it is not running and returns what the lines print.
     */
    private String run(String... lines) throws Exception {
        if (server == null) {
            server = new Server(folder, new PrintStream(out, true));
        }
        // Cleared after any start-up, so output printed while the server was built is dropped.
        out.reset();
        for (String line : lines) {
            if (!server.console(line)) {
                // Only a stop line answers false; the next call then builds a fresh server that
                // reloads from the same folder.
                server = null;
            }
        }
        return out.toString();
    }

    private String read(String name) throws Exception {
        return Files.readString(new File(folder, "plugins/SolraFen/" + name).toPath());
    }

    @Test
    void livesAndMaximumOutliveARestart() throws Exception {
        new File(folder, "plugins/SolraFen").mkdirs();
        // The extra key shows that after the stop config.yml keeps only maxLives.
        Files.writeString(new File(folder, "plugins/SolraFen/config.yml").toPath(), "maxLives: 3\nother: 1\n");
        run("join Alex", "die Alex");
        // The id depends only on the name, so it is the same after the restart.
        String alex = Bukkit.getPlayerExact("Alex").getUniqueId().toString();
        run("stop");
        assertEquals("maxLives: 3\n", read("config.yml"));
        assertEquals(alex + ": 2\n", read("data.yml"));
        // Alex keeps the saved 3 - 1 = 2 lives; newcomer Bob gets the configured maximum 3.
        assertEquals("[Alex] You have 2 lives remaining.\n[Bob] You have 3 lives remaining.\n",
                run("join Alex", "join Bob"));
    }

    @Test
    void joinTellsANewPlayerTheirLives() throws Exception {
        assertEquals("[Alex] You have 2 lives remaining.\n", run("join Alex"));
    }

    @Test
    void eachDeathTakesALifeAndBelowZeroMakesASpectator() throws Exception {
        run("join Alex");
        // Starting from 2: two deaths leave 1 and 0, and the third prints no count but makes Alex
        // a spectator.
        assertEquals("[Alex] You have 1 lives remaining.\n[Alex] You have 0 lives remaining.\nAlex game mode SPECTATOR\n",
                run("die Alex", "die Alex", "die Alex"));
    }

    @Test
    void setMaxLivesKeepsTheLivesLostAndIsForTheConsoleOnly() throws Exception {
        run("join Alex", "die Alex");
        assertEquals("[Alex] permission-message\n", run("Alex /setmaxlives 5"));
        assertEquals("[console] Usage: /setmaxlives <lives>\n", run("/setmaxlives five"));
        // Raising the maximum to 5 keeps Alex's one lost life, giving 4, while Bob starts at 5.
        assertEquals("[Alex] You have 4 lives remaining.\n[Bob] You have 5 lives remaining.\n",
                run("/setmaxlives 5", "Alex /livesleft", "join Bob"));
    }

    @Test
    void livesLeftTellsAPlayerAndRefusesTheConsole() throws Exception {
        run("join Alex", "die Alex");
        assertEquals("[Alex] You have 1 lives remaining.\n", run("Alex /livesleft"));
        // The bare usage line follows because the command answers false for the console.
        assertEquals("[console] This command can only be run by a player.\n[console] /livesleft\n", run("/livesleft"));
    }

    @Test
    void setResourceTakesTheHeldItemAndAPositiveAmount() throws Exception {
        run("join Alex", "hold Alex DIAMOND 5");
        assertEquals("[Alex] DIAMOND 3\n", run("Alex /setresource 3"));
        // Zero and a non-number get the command's own usage and then plugin.yml's, so it answers
        // false; with no argument only plugin.yml's appears.
        assertEquals("[Alex] Usage: /setresource <amount>\n[Alex] /setresource <amount>\n", run("Alex /setresource 0"));
        assertEquals("[Alex] Usage: /setresource <amount>\n[Alex] /setresource <amount>\n", run("Alex /setresource x"));
        assertEquals("[Alex] /setresource <amount>\n", run("Alex /setresource"));
    }

    @Test
    void buyLifeTakesThePriceFromTheHandOfWhoeverTypedIt() throws Exception {
        run("join Alex", "join Bob", "hold Alex DIAMOND 5", "Alex /setresource 3");
        assertEquals("Alex hand DIAMOND 2\n[Alex] You have 3 lives remaining.\n",
                run("Alex /buylife", "hand Alex", "Alex /livesleft"));
        // Paying exactly the 3 held diamonds for Bob leaves AIR in the hand and raises Bob from 2
        // to 3.
        assertEquals("Alex hand AIR 1\n[Bob] You have 3 lives remaining.\n",
                run("hold Alex DIAMOND 3", "Alex /buylife Bob", "hand Alex", "Bob /livesleft"));
    }

    @Test
    void buyLifeRefusedTakesNothing() throws Exception {
        run("join Alex", "hold Alex DIAMOND 5", "Alex /setresource 3");
        assertEquals("[Alex] Player not found.\n[Alex] /buylife <player>\nAlex hand DIAMOND 5\n",
                run("Alex /buylife Nobody", "hand Alex"));
        // A wrong item is named before the refusal, and hand and lives stay as they were.
        assertEquals("[Alex] EMERALD\n[Alex] Wrong item held in hand or not enough.\n[Alex] /buylife <player>\n"
                + "Alex hand EMERALD 5\n[Alex] You have 2 lives remaining.\n",
                run("hold Alex EMERALD 5", "Alex /buylife", "hand Alex", "Alex /livesleft"));
    }
}
