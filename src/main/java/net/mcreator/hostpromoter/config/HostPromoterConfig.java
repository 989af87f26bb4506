/*
 * Declares the mod's client-side settings with Forge's config builder and exposes them as static
 * handles. The static initializer builds one Client, whose constructor defines every key, together
 * with the spec that holds them. The Client fields are value handles that are read later, while
 * CLIENT_SPEC describes the file layout. Keys fall into three sections, iconButton, popup and
 * multiplayerBanner, and each defined value keeps its default and, where given, an allowed range.
 */
package net.mcreator.hostpromoter.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class HostPromoterConfig {

    public static final Client CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    static {
        // configure passes a fresh builder to the Client constructor, so all keys are defined
        // before the spec is built; the pair's left side is that Client and its right side the
        // finished spec.
        Pair<Client, ForgeConfigSpec> clientPair =
                new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT_SPEC = clientPair.getRight();
        CLIENT = clientPair.getLeft();
    }

    // ============================================================
    //  CLIENT CONFIG
    // ============================================================
    public static class Client {

        // ── ICON BUTTON (title screen) ──────────────────────────
        public final ForgeConfigSpec.BooleanValue showIconButton;
        /**
         * Ranges start at -1 so that value can stand for the default position described in the
         * key's comment; anything below -1 or above 10000 falls outside the allowed range.
         */
        public final ForgeConfigSpec.IntValue    iconButtonX;
        public final ForgeConfigSpec.IntValue    iconButtonY;
        public final ForgeConfigSpec.IntValue    iconButtonSize;

        // ── SPONSOR POPUP ───────────────────────────────────────
        public final ForgeConfigSpec.BooleanValue showPopupOnJoin;
        public final ForgeConfigSpec.IntValue    popupDisplaySeconds;

        // ── MULTIPLAYER BANNER ──────────────────────────────────
        public final ForgeConfigSpec.BooleanValue     showMultiplayerBanner;
        /** Relative path inside the hostpromoter config folder, e.g. "banners/Small_Banner.png" */
        public final ForgeConfigSpec.ConfigValue<String> multiplayerBannerPath;

        /**
         * Each push opens a named section and the matching pop closes it, so keys defined in
         * between are nested under that name, for example iconButton.showIconButton; a push
         * without its pop would nest the following sections inside the open one.
         */
        Client(ForgeConfigSpec.Builder builder) {

            // ── ICON BUTTON ───────────────────────────────────
            builder.comment(
                "HostPromoter — Global Client Configuration",
                "Banners: place your PNG files in config/hostpromoter/banners/",
                "Sponsors: add .toml files in config/hostpromoter/sponsors/"
            ).push("iconButton");

            showIconButton = builder
                .comment(
                    "Show the sponsor icon button on the title screen.",
                    "The button is a square icon (sponsor logo) in the bottom-left corner.",
                    "Clicking it opens the sponsor popup and visits the affiliate URL.",
                    "Set to false to disable it entirely.")
                .define("showIconButton", true);

            iconButtonX = builder
                .comment(
                    "X position of the icon button in pixels from the left edge.",
                    "Set to -1 to use the default position (bottom-left, 8px from edge).")
                .defineInRange("iconButtonX", -1, -1, 10000);

            iconButtonY = builder
                .comment(
                    "Y position of the icon button in pixels from the top edge.",
                    "Set to -1 to use the default position (bottom-left, 8px from bottom edge).")
                .defineInRange("iconButtonY", -1, -1, 10000);

            iconButtonSize = builder
                .comment(
                    "Size of the icon button in pixels (width = height, it is always a square).",
                    "Default: 32. Recommended range: 16–64.")
                .defineInRange("iconButtonSize", 32, 8, 256);

            builder.pop();

            // ── POPUP ─────────────────────────────────────────
            builder.push("popup");

            showPopupOnJoin = builder
                .comment("Show the sponsor popup banner when joining a world or server.")
                .define("showPopupOnJoin", true);

            // Zero is both the lower bound and the default, so by default the popup has no timer.
            popupDisplaySeconds = builder
                .comment(
                    "Auto-close the popup after N seconds. Set to 0 to keep it open until manually closed.")
                .defineInRange("popupDisplaySeconds", 0, 0, 3600);

            builder.pop();

            // ── MULTIPLAYER BANNER ────────────────────────────
            builder.push("multiplayerBanner");

            showMultiplayerBanner = builder
                .comment(
                    "Show a sponsor banner on the Multiplayer / Create Server screen.",
                    "The banner is clickable and opens the sponsor affiliate URL.")
                .define("showMultiplayerBanner", true);

            // A plain string with no range or validation, so the path is not checked against the
            // folder here.
            multiplayerBannerPath = builder
                .comment(
                    "Path to the banner image shown on the multiplayer screen.",
                    "Relative to config/hostpromoter/  (e.g. banners/Small_Banner.png).",
                    "Leave as default to use the first sponsor's small_banner automatically.")
                .define("multiplayerBannerPath", "banners/Small_Banner.png");

            builder.pop();
        }
    }
}
