/*
 * End-to-end tests start the plugin inside the stub Server, send it console lines and compare what
 * each line printed. Each test gets its own server folder with alice already joined in world.
 * reloadWith overwrites config.yml and then reloads, so a test can try any configuration.
 */
package org.lorrarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ForceGamemodeTest
{
    /**
     * nanoTime gives each test instance its own folder, and JUnit makes a new instance per test
     * method, so no config.yml carries over between tests.
     */
    private final File folder = new File("target/servers/" + System.nanoTime());
    private final File config = new File(folder, "plugins/ForceGamemode/config.yml");
    private Server server;

    @BeforeEach
    void start() throws Exception
    {
        server = new Server(folder);
        server.console("join alice world");
    }

    private List<String> reloadWith(String yaml) throws Exception
    {
        // The whole file is replaced, and the leading prefix line lets later replies be checked
        // for the custom prefix.
        Files.writeString(config.toPath(), "prefix: '&7[FG]'\n" + yaml);
        return server.console("forcegamemode reload");
    }

    @Test
    void startWritesDefaultConfigAndStopLogs() throws Exception
    {
        assertTrue(config.delete());
        server = new Server(folder);
        assertTrue(config.isFile());
        // Startup output waits in the console buffer until the next console line, so the stop call
        // returns both lines.
        assertEquals(List.of("[INFO] [ForceGamemode] Plugin has started.", "[INFO] [ForceGamemode] Plugin has stopped."),
                server.console("stop"));
    }

    @Test
    void reloadRepliesWithPrefixAndWarnsOnBadConfig() throws Exception
    {
        assertEquals(List.of("\u00a76[ForceGamemode]\u00a7r Reloaded the configuration."), server.console("forcegamemode reload"));
        assertTrue(reloadWith("worlds: {}").get(2).startsWith("\u00a7cWARNING!"));
        // Reloading the same bad file still replies with the custom prefix, so the prefix is read
        // even when validation fails.
        assertEquals("\u00a77[FG] Reloaded the configuration.", server.console("forcegamemode reload").get(0));
    }

    @Test
    void validationLogsTheFirstProblem() throws Exception
    {
        // Each key is a whole config body after the prefix line, and each value is the problem
        // expected; the fourth case expects only flying, the first of its two bad gamemodes.
        Map<String, String> problems = Map.of(
                "default-gamemode: survival", "Worlds section is missing",
                "worlds: {}", "Default-gamemode section is missing",
                "default-gamemode: survival\nworlds: {World: creative}", "Invalid world: World",
                "default-gamemode: survival\nworlds: {world: flying, world_nether: flight}", "Invalid gamemode: flying",
                "default-gamemode: flying\nworlds: {world: Creative}", "Invalid default gamemode: flying");
        for (Map.Entry<String, String> problem : problems.entrySet())
            assertEquals("[INFO] [ForceGamemode]: " + problem.getValue(), reloadWith(problem.getKey()).get(1));
    }

    @Test
    void tabOffersReloadToPlayersOnly() throws Exception
    {
        // RE completes to reload, so matching ignores case; an unmatched prefix gives an empty
        // list, and a console sender gets null, printed as the text null.
        assertEquals(List.of("[reload]"), server.console("tab alice forcegamemode RE"));
        assertEquals(List.of("[]"), server.console("tab alice forcegamemode x"));
        assertEquals(List.of("null"), server.console("tab console forcegamemode re"));
    }

    @Test
    void joinAppliesTheWorldsGamemodeOrTheDefault() throws Exception
    {
        reloadWith("default-gamemode: adventure\nworlds: {world_nether: creative}");
        assertEquals(List.of("[INFO] bob's gamemode is now CREATIVE"), server.console("join bob world_nether"));
        assertEquals(List.of("[INFO] bob's gamemode is now ADVENTURE"), server.console("join bob world"));
        // With no default-gamemode and worlds not a map, a join sets no gamemode, so nothing is
        // printed.
        reloadWith("worlds: 1");
        assertEquals(List.of(), server.console("join bob world"));
    }

    @Test
    void worldChangeAppliesTheNewWorldsGamemodeOrTheDefault() throws Exception
    {
        reloadWith("default-gamemode: adventure\nworlds: {world_nether: creative}");
        assertEquals(List.of("[INFO] alice's gamemode is now CREATIVE"), server.console("tp alice world_nether"));
        assertEquals(List.of("[INFO] alice's gamemode is now ADVENTURE"), server.console("tp alice world_the_end"));
        reloadWith("worlds: 1");
        assertEquals(List.of(), server.console("tp alice world"));
    }
}
