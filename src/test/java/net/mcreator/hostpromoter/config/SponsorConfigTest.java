/*
 * Checks that common setup writes an example sponsor file and loads it. It then checks that a
 * sponsor file missing keys takes defaults, that a file which does not parse is skipped, and that
 * calling loadAll twice still leaves one sponsor per good file.
 */
package net.mcreator.hostpromoter.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.loading.GameLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SponsorConfigTest {

    @Test
    void commonSetupSeedsAndLoadsTheExampleSponsor(@TempDir Path game) throws Exception {
        GameLauncher.start(game);
        assertTrue(Files.exists(game.resolve("config/hostpromoter/sponsors/wabbanode.toml")));
        // Only the seeded file is in the folder, so exactly one sponsor is loaded.
        assertEquals(1, SponsorConfig.getLoadedSponsors().size());
        assertEquals("Wabbanode", SponsorConfig.getPrimary().displayName);
    }

    @Test
    void missingKeysTakeDefaultsBrokenFilesAreSkippedAndReloadingAddsNoDuplicates(@TempDir Path game) throws Exception {
        GameLauncher.start(game);
        Path sponsors = game.resolve("config/hostpromoter/sponsors");
        Files.writeString(sponsors.resolve("other.toml"), "[display]\nname = \"Other\"\n");
        // Its table header is unclosed and its value is missing, so this file cannot parse.
        Files.writeString(sponsors.resolve("broken.toml"), "[display\nname = ");
        SponsorConfig.loadAll();
        // Two loads in a row must replace the list, not append to it: the count stays 2
        // (wabbanode.toml and other.toml) rather than 4.
        SponsorConfig.loadAll();

        List<SponsorConfig> loaded = SponsorConfig.getLoadedSponsors();
        assertEquals(2, loaded.size());
        SponsorConfig other = loaded.stream().filter(s -> s.displayName.equals("Other")).findFirst().orElseThrow();
        // other.toml sets only display.name, so every field checked here is a default.
        assertEquals("wabbanode", other.commandName);
        assertEquals("creatorname", other.creatorAlias);
        assertEquals("https://sponsor.example/affiliate/creatorname", other.affiliateUrl);
        assertEquals("§6[HostPromoter] §fSupport §bOther§f! Use code §bCREATORCODE §ffor §a25% OFF§f — ", other.chatMessage);
        assertEquals("§n§bGet your server now§r", other.clickableText);
    }
}
