/*
 * Registers chat commands that show a sponsor's promotional message with a clickable link and play
 * a sound for the player who runs them. On command registration it makes sure sponsors are loaded,
 * maps seven generic command names to the first sponsor, then adds each sponsor's own command name
 * and, if set, its creator alias. Every command uses the same kind of executor built by register,
 * which calls buildMessage and playLevelUpSound.
 */
package net.mcreator.hostpromoter.registry;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.mcreator.hostpromoter.config.SponsorConfig;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "hostpromoter", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommandRegistry {

    private static final Logger LOGGER = LogManager.getLogger("hostpromoter");

    // Generic commands → first/primary sponsor
    private static final String[] GENERIC_COMMANDS = {
        "sponsor", "support", "host", "server", "deal", "promo", "code"
    };

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        List<SponsorConfig> sponsors = SponsorConfig.getLoadedSponsors();

        // An empty list means common setup loaded nothing, so loading is tried once more before
        // giving up.
        if (sponsors.isEmpty()) {
            LOGGER.info("[HostPromoter] Retrying sponsor load...");
            SponsorConfig.loadAll();
            sponsors = SponsorConfig.getLoadedSponsors();
        }

        // With no sponsors nothing is registered, not even the generic commands.
        if (sponsors.isEmpty()) {
            LOGGER.warn("[HostPromoter] No sponsors found. Check: config/hostpromoter/sponsors/*.toml");
            return;
        }

        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        SponsorConfig primary = sponsors.get(0);

        for (String cmd : GENERIC_COMMANDS) {
            register(dispatcher, primary, cmd);
        }

        // Per-sponsor commands
        for (SponsorConfig sponsor : sponsors) {
            // Generic names are registered first, so a sponsor whose name or alias equals one of
            // them is registered with the dispatcher a second time under that name.
            register(dispatcher, sponsor, sponsor.commandName);
            if (sponsor.creatorAlias != null && !sponsor.creatorAlias.isBlank()) {
                register(dispatcher, sponsor, sponsor.creatorAlias);
            }
        }
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher,
                                  SponsorConfig sponsor, String cmdName) {
        // Failures are caught per name, so one rejected name does not stop the remaining
        // registrations.
        try {
            dispatcher.register(
                Commands.m_82127_(cmdName)
                    .executes(ctx -> {
                        // The message is sent before the sound, and the executor returns 1 as its
                        // result whether or not the sound plays.
                        ctx.getSource().m_288197_(() -> buildMessage(sponsor), false);
                        playLevelUpSound(ctx.getSource());
                        return 1;
                    })
            );
            LOGGER.info("[HostPromoter] Registered: /{}", cmdName);
        } catch (Exception e) {
            LOGGER.warn("[HostPromoter] Could not register /{}: {}", cmdName, e.getMessage());
        }
    }

    private static void playLevelUpSound(CommandSourceStack source) {
        try {
            // Only a Player source gets a sound; console and other non-player sources skip it, and
            // any exception is logged so the command still completes.
            if (source.m_81373_() instanceof Player player) {
                player.m_9236_().m_6263_(null,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 0.75f, 1.0f);
            }
        } catch (Exception e) {
            LOGGER.warn("[HostPromoter] Could not play sound: {}", e.getMessage());
        }
    }

    private static Component buildMessage(SponsorConfig sponsor) {
        // Plain text part — URL is NOT shown here
        MutableComponent plain = Component.m_237113_(sponsor.chatMessage);

        // Clickable part — shows clean domain in hover, opens affiliate URL on click
        String domain = sponsor.affiliateUrl.replaceAll("https?://", "").replaceAll("/.*", "");
        MutableComponent clickable = Component.m_237113_(sponsor.clickableText)
            .m_130938_(style -> style
                .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, sponsor.affiliateUrl))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                    Component.m_237113_("§7Click to open: §b" + domain))));

        // The clickable text is appended after the plain message, so both appear on one chat line
        // with the link at the end.
        return plain.m_7220_(clickable);
    }
}
