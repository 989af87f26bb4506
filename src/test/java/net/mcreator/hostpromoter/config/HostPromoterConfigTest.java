/*
 * Starts the stub game twice in one temporary game folder: first it checks that the client config
 * file is written with its three sections, range comments and defaults, then it rewrites the file
 * by hand and checks that reloading repairs bad values and keeps good ones.
 */
package net.mcreator.hostpromoter.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraftforge.fml.loading.GameLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HostPromoterConfigTest {

    @Test
    void clientConfigIsWrittenWithDefaultsAndValuesOutOfRangeAreReset(@TempDir Path game) throws Exception {
        // start loads every config the mod registered, so the file exists only after this call and
        // the values can only be read after it.
        GameLauncher.start(game);
        Path file = game.resolve("config/hostpromoter-client.toml");
        String text = Files.readString(file);
        Config saved = new TomlParser().parse(text);
        assertEquals(Set.of("iconButton", "popup", "multiplayerBanner"), saved.valueMap().keySet());
        assertEquals(Set.of("showPopupOnJoin", "popupDisplaySeconds"), saved.<Config>get("popup").valueMap().keySet());
        // The stub spec adds the range as a comment above the key, and the key is indented because
        // it sits in a section.
        assertTrue(text.contains("#Range: 8 ~ 256\n\ticonButtonSize = 32"));
        HostPromoterConfig.Client client = HostPromoterConfig.CLIENT;
        assertEquals(true, client.showIconButton.get());
        assertEquals(-1, client.iconButtonX.get());
        assertEquals(32, client.iconButtonSize.get());
        assertEquals(0, client.popupDisplaySeconds.get());
        assertEquals("banners/Small_Banner.png", client.multiplayerBannerPath.get());

        // showIconButton gets a string and iconButtonSize gets 300, above the maximum of 256, so
        // both are wrong; popupDisplaySeconds 10 is valid, and the keys left out must come back
        // with their defaults.
        Files.writeString(file, "[iconButton]\nshowIconButton = \"no\"\niconButtonSize = 300\n[popup]\npopupDisplaySeconds = 10\n");
        GameLauncher.start(game);
        assertEquals(true, client.showIconButton.get());
        assertEquals(32, client.iconButtonSize.get());
        assertEquals(10, client.popupDisplaySeconds.get());
        // The reset to 32 is also saved to disk, not only held in memory.
        assertEquals(32, new TomlParser().parse(Files.readString(file)).<Integer>get("iconButton.iconButtonSize"));
    }
}
