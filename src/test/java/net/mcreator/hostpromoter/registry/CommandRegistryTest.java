/*
 * Runs the registered commands as a player whose chat and level sounds land in lists. It checks
 * the clickable message, its hover text and the sound, then which command name reaches which
 * sponsor, and finally that commands registered after the sponsor list was emptied still find the
 * sponsors.
 */
package net.mcreator.hostpromoter.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.hostpromoter.config.SponsorConfig;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.GameLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandRegistryTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with both lists empty.
     */
    private final List<Component> chat = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    /**
     * The player stands at 1.5, 64.0, -3.25, the spot the expected sound line names.
     */
    private final CommandSourceStack player =
        new CommandSourceStack(chat::add, new Player(new Level(sounds::add), 1.5, 64.0, -3.25));

    @Test
    void sponsorSendsTheClickableMessageAndPlaysTheLevelUpSound(@TempDir Path game) throws Exception {
        GameLauncher.start(game).execute("sponsor", player);
        SponsorConfig sponsor = SponsorConfig.getPrimary();
        // The message is the chat text followed by one appended part, which carries the link
        // style.
        assertEquals(sponsor.chatMessage + sponsor.clickableText, chat.get(0).getString());
        Style link = chat.get(0).getSiblings().get(0).getStyle();
        assertEquals(new ClickEvent(ClickEvent.Action.OPEN_URL, sponsor.affiliateUrl), link.clickEvent());
        assertEquals(HoverEvent.Action.f_130831_, link.hoverEvent().action());
        // The hover shows only the URL's host, not the full affiliate URL.
        assertEquals("§7Click to open: §bsponsor.example", ((Component) link.hoverEvent().value()).getString());
        assertEquals(List.of("[sound] entity.player.levelup at 1.5 64.0 -3.25 (PLAYERS, 0.75, 1.0)"), sounds);
    }

    @Test
    void genericNamesSendThePrimaryAndEachSponsorItsOwn(@TempDir Path game) throws Exception {
        Path sponsors = Files.createDirectories(game.resolve("config/hostpromoter/sponsors"));
        // alpha owns /alpha and the alias /alphacreator; beta owns /code and has a blank alias.
        Files.writeString(sponsors.resolve("alpha.toml"),
            "[command]\nname = \"alpha\"\ncreator_alias = \"alphacreator\"\n[display]\nname = \"Alpha\"\n");
        Files.writeString(sponsors.resolve("beta.toml"), "[command]\nname = \"code\"\ncreator_alias = \" \"\n"
            + "[display]\nname = \"Beta\"\naffiliate_url = \"http://beta.example/deal\"\n");
        GameLauncher.start(game);
        // Alpha first, so that the primary is not the sponsor that takes /code over.
        SponsorConfig.getLoadedSponsors().sort(Comparator.comparing(s -> s.displayName));
        SponsorConfig alpha = SponsorConfig.getLoadedSponsors().get(0), beta = SponsorConfig.getLoadedSponsors().get(1);
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        CommandRegistry.onRegisterCommands(new RegisterCommandsEvent(commands));

        // The generic names, and alpha's own name and alias, all reach alpha, the primary.
        for (String name : List.of("sponsor", "support", "host", "server", "deal", "promo", "alpha", "alphacreator")) {
            assertEquals(alpha.chatMessage + alpha.clickableText, send(commands, name).getString());
        }
        // /code reaches beta, whose command name it is, even though beta is not the primary; its
        // hover takes the host from beta's http URL.
        Component code = send(commands, "code");
        assertEquals(beta.chatMessage + beta.clickableText, code.getString());
        HoverEvent hover = code.getSiblings().get(0).getStyle().hoverEvent();
        assertEquals("§7Click to open: §bbeta.example", ((Component) hover.value()).getString());
        // The blank alias leaves no " " command, so the dispatcher throws.
        assertThrows(IllegalArgumentException.class, () -> commands.execute(" ", player));
        // Nine player runs (eight in the loop plus /code), each plays one sound.
        assertEquals(9, sounds.size());

        // A source with no entity, as from the console, still gets the message but plays no sound.
        commands.execute("alpha", new CommandSourceStack(chat::add, null));
        assertEquals(alpha.chatMessage + alpha.clickableText, chat.get(chat.size() - 1).getString());
        assertEquals(9, sounds.size());
    }

    @Test
    void commandsRegisteredBeforeCommonSetupStillFindTheSponsors(@TempDir Path game) throws Exception {
        GameLauncher.start(game);
        // Emptying the list imitates command registration running before common setup has loaded
        // the sponsors.
        SponsorConfig.getLoadedSponsors().clear();
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        CommandRegistry.onRegisterCommands(new RegisterCommandsEvent(commands));
        assertEquals("Wabbanode", SponsorConfig.getPrimary().displayName);
        // /wabbanode exists, so registration found the sponsor even though the list was empty.
        commands.execute("wabbanode", player);
        assertEquals(1, chat.size());
    }

    /**
     * Runs one command as the player and returns the last chat message, the one that command sent.
     */
    private Component send(CommandDispatcher<CommandSourceStack> commands, String name) {
        commands.execute(name, player);
        return chat.get(chat.size() - 1);
    }
}
