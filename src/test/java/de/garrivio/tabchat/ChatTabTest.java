/*
 * Starts one server in a temporary folder whose config sets only the server name, loads the
 * compiled plug-in, then feeds it console lines and checks the printed text. run returns and
 * clears the shared output buffer, so each check sees only its own lines; players stay online
 * across tests, so each test uses its own names.
 */
package de.garrivio.tabchat;

import static org.junit.jupiter.api.Assertions.*;

import de.garrivio.tabchat.main.Main;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in, loaded from target/classes, through the stand-in server's console lines. */
class ChatTabTest {

    /**
     * The usage line that /rank gives for a missing or unknown subcommand and for an unknown
     * player.
     */
    static final String SYNTAX = Main.PREFIX + "§b/rank set <Player> <Rank>";
    @TempDir
    static Path folder;
    static ByteArrayOutputStream out = new ByteArrayOutputStream();
    static Server server;
    static String started;

    @BeforeAll
    static void start() throws Exception {
        Path config = folder.resolve("plugins/ChatTab/config.yml");
        Files.createDirectories(config.getParent());
        // Only the server name is set, so the start test can check it is kept while the defaults
        // fill the rest.
        Files.write(config, "Tablist:\n  Servername: Testwelt\n".getBytes(StandardCharsets.UTF_8));
        // The constructor also makes this the server behind Bukkit's static calls.
        server = new Server(folder.toFile(), new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        // With no lines given, this only takes what the plug-in printed while enabling.
        started = run();
    }

    static String run(String... lines) {
        for (String line : lines)
            server.line(line);
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    @Test
    void startWritesDefaultsAndKeepsSetValues() throws Exception {
        assertTrue(started.contains("Das Plugin wurde gestartet."));
        String config = new String(Files.readAllBytes(folder.resolve("plugins/ChatTab/config.yml")), StandardCharsets.UTF_8);
        assertTrue(config.startsWith("# ChatTabSystem V2.0 by PluginAuthor!\n"));
        assertTrue(config.contains("Servername: Testwelt"));
        // 5 Tablist, 2 Settings, 10 ranks of 4 and the fallback rank's 3
        assertEquals(50, config.split("\n  *[A-Za-z]+: ").length - 1);
    }

    @Test
    void joinShowsRankPrefixesHeaderAndFooter() {
        String tab = run("join Mia ranks.sup ranks.mod", "join Noah", "tab Noah");
        assertTrue(tab.contains("§cMod §8❘ §cMia\n"));
        assertTrue(tab.indexOf("Mia") < tab.indexOf("\n§7Noah\n"));
        // Players from other tests are still online and test order is not fixed, so the count is
        // read live.
        assertTrue(tab.contains("§lTestwelt §r§8 × §7Dein Minecraft-Netzwerk   \n§bOnline §8» §7" + Bukkit.getOnlinePlayers().size() + "§8/"));
        assertTrue(tab.contains("§bTwitter §8» §7@DeinServerDE  \n§bDiscord §8» §7 discord.gg/invitecode  \n§bForum §8» §7 DeinServer.example/forum\n"));
    }

    @Test
    void chatTakesTheRankPrefix() {
        run("join Lea ranks.admin", "join Ben");
        // The 50% checks that the message reaches String.format as an argument, not inside the
        // format.
        assertEquals("§4Admin §8❘ §4Lea §8» §fhi\n§7Ben §8» §f50% sure\n", run("chat Lea hi", "chat Ben 50% sure"));
    }

    @Test
    void rankListNeedsThePermission() {
        run("join Ida ranks.admin", "join Tom");
        String list = run("chat Ida /rank list");
        // Eleven lines, as many as the ten ranks plus the fallback counted in the start test.
        assertEquals(11, list.split("\n").length);
        assertTrue(list.contains("§bAdmin §8» §7§4Admin §8❘ §4\n") && list.contains("§bRank3 §8» §7§fRank3 §8❘ §f\n"));
        assertFalse(list.contains("Spieler"));
        assertEquals("[to Tom] " + Main.NO_PERMISSION + "\n", run("chat Tom /rank list"));
        assertTrue(run("chat Ida /rank").contains(SYNTAX) && run("chat Ida /rank foo").contains(SYNTAX));
        assertEquals("", run("rank list"));
    }

    @Test
    void rankSetReplacesTheRankThroughPex() {
        // Permissions from pex are merged in at join, so Max joins holding ranks.admin.
        run("pex user Max add ranks.admin", "join Eva ranks.admin", "join Max");
        assertTrue(run("chat Eva /rank set Nobody Moderator").contains(SYNTAX));
        // An unknown rank gives no output at all.
        assertEquals("", run("chat Eva /rank set Max Kaiser"));
        String set = run("chat Eva /rank set Max Moderator");
        assertTrue(set.contains("§7Der Spieler §bMax §7hat den Rang §bModerator §7erhalten."));
        assertTrue(set.contains("[Max kicked] ") && set.contains("Dein neuer Rank §8» §a Moderator"));
        assertNull(Bukkit.getPlayer("Max"));
        // On rejoin Max again takes his permissions from pex, which the command must have changed,
        // since he now shows the Mod prefix.
        assertTrue(run("join Max", "tab Max").contains("\n§cMod §8❘ §cMax\n"));
    }
}
