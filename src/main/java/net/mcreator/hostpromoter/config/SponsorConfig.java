/*
 * Reads sponsor definitions from .toml files in the hostpromoter/sponsors folder of the game's
 * config directory and keeps them in one shared static list. loadAll empties the list, creates the
 * folder and an example file when nothing is there, then parses each .toml file through fromFile,
 * logging and skipping any file that fails. Each instance holds one sponsor's strings, with a
 * built-in default for every key missing from its file. Callers read the list or its first entry
 * after loadAll has run; calling loadAll again replaces the contents.
 */
package net.mcreator.hostpromoter.config;

import com.electronwill.nightconfig.core.file.FileConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SponsorConfig {

    private static final Logger LOGGER = LogManager.getLogger("hostpromoter");
    private static final String  SPONSORS_SUBFOLDER = "sponsors";

    // ── Fields ────────────────────────────────────────────────
    public String commandName;
    public String creatorAlias;
    public String displayName;
    public String affiliateUrl;
    public String creatorCode;
    public String discount;
    public String chatMessage;
    public String clickableText;

    // ── Loaded sponsors ───────────────────────────────────────
    private static final List<SponsorConfig> LOADED = new ArrayList<>();

    /**
     * Returns the shared list itself, so a later loadAll changes what earlier callers see.
     */
    public static List<SponsorConfig> getLoadedSponsors() { return LOADED; }

    /** Returns the first loaded sponsor, or null if none are loaded. */
    public static SponsorConfig getPrimary() {
        // Which sponsor comes first follows the order of the file listing in loadAll, which
        // File.listFiles does not define.
        return LOADED.isEmpty() ? null : LOADED.get(0);
    }

    // ── Load all ──────────────────────────────────────────────
    public static void loadAll() {
        LOADED.clear();

        File dir = FMLPaths.CONFIGDIR.get()
            .resolve("hostpromoter")
            .resolve(SPONSORS_SUBFOLDER)
            .toFile();

        if (!dir.exists()) {
            dir.mkdirs();
            writeExampleConfig(dir);
        }

        File[] files = dir.listFiles((d, name) -> name.endsWith(".toml"));
        // A null result means the folder could not be listed; either way the example is written
        // once more and, if the folder still holds no .toml file, the method returns with the list
        // empty and without the summary log.
        if (files == null || files.length == 0) {
            writeExampleConfig(dir);
            files = dir.listFiles((d, name) -> name.endsWith(".toml"));
            if (files == null || files.length == 0) return;
        }

        for (File file : files) {
            // Errors are caught per file, so one broken file leaves the other sponsors loaded.
            try {
                SponsorConfig s = fromFile(file);
                LOADED.add(s);
                LOGGER.info("[HostPromoter] Loaded sponsor: {} (/{}, /{})",
                    s.displayName, s.commandName, s.creatorAlias);
            } catch (Exception e) {
                LOGGER.error("[HostPromoter] Failed to load: {}", file.getName(), e);
            }
        }

        LOGGER.info("[HostPromoter] {} sponsor(s) loaded.", LOADED.size());
    }

    private static SponsorConfig fromFile(File file) {
        SponsorConfig s = new SponsorConfig();
        try (FileConfig cfg = FileConfig.of(file)) {
            cfg.load();
            s.commandName  = cfg.getOrElse("command.name",          "wabbanode");
            s.creatorAlias = cfg.getOrElse("command.creator_alias", "creatorname");
            s.displayName  = cfg.getOrElse("display.name",          "Wabbanode");
            s.affiliateUrl = cfg.getOrElse("display.affiliate_url", "https://sponsor.example/affiliate/creatorname");
            s.creatorCode  = cfg.getOrElse("display.creator_code",  "CREATORCODE");
            s.discount     = cfg.getOrElse("display.discount",      "25%");
            // The default message is built from the three values resolved just above, so their
            // order matters: a file with discount = "10%" and no chat_message gets a message
            // ending in "for §a10% OFF§f — ".
            s.chatMessage  = cfg.getOrElse("display.chat_message",
                "§6[HostPromoter] §fSupport §b" + s.displayName + "§f! Use code §b" + s.creatorCode + " §ffor §a" + s.discount + " OFF§f — ");
            s.clickableText = cfg.getOrElse("display.clickable_text", "§n§bGet your server now§r");
        }
        return s;
    }

    private static void writeExampleConfig(File dir) {
        File example = new File(dir, "wabbanode.toml");
        // An existing example is never overwritten, so edits to it survive restarts; a write
        // failure is only logged, not thrown.
        if (example.exists()) return;
        try {
            Files.writeString(example.toPath(), """
                # HostPromoter — Sponsor Config
                # Copy and rename this file for each sponsor.

                [command]
                  # Sponsor command: /wabbanode
                  name = "wabbanode"

                  # Creator alias: /creatorname
                  creator_alias = "creatorname"

                [display]
                  name = "Wabbanode"
                  affiliate_url = "https://sponsor.example/affiliate/creatorname"
                  creator_code = "CREATORCODE"
                  discount = "25%"

                  # Plain text part of the chat message (URL is NOT shown here)
                  chat_message = "§6[HostPromoter] §fSupport §bWabbanode§f! Use code §bCREATORCODE §ffor §a25% OFF§f — "

                  # The clickable words that open the URL (supports §n for underline)
                  clickable_text = "§n§bGet your server now§r"
                """);
            LOGGER.info("[HostPromoter] Example config created: {}", example.getAbsolutePath());
        } catch (Exception e) {
            LOGGER.error("[HostPromoter] Could not write example config", e);
        }
    }
}
