package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Stand-in for the game: loads the mod from the class folder or jar that holds META-INF/mods.toml,
 * posts its events in the game's order, then runs the commands typed on standard input, one a
 * line, as a player standing at a fixed spot in a level. Its argument is the game folder.
 */
public class GameLauncher {

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        CommandDispatcher<CommandSourceStack> dispatcher = start(Path.of(args.length > 0 ? args[0] : "run"));
        Player player = new Player(new Level(System.out::println), 8.5, 64.0, 8.5);
        CommandSourceStack source = new CommandSourceStack(GameLauncher::print, player);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String command = line.strip().replaceFirst("^/", "");
            if (command.equals("stop")) break;
            try {
                dispatcher.execute(command, source);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /** Loads the mod into the game folder and posts its events; returns the commands it registered. */
    public static CommandDispatcher<CommandSourceStack> start(Path gameDir) throws Exception {
        FMLPaths.setGameDir(gameDir);
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        URL descriptor = GameLauncher.class.getClassLoader().getResource("META-INF/mods.toml");
        // Reads only the first mods entry; Forge loads every mod that the file lists.
        String modId = new TomlParser().parse(descriptor).<List<Config>>get("mods").get(0).get("modId");
        ModLoadingContext context = ModLoadingContext.begin(modId);

        Map<Bus, List<Method>> buses = new EnumMap<>(Bus.class);
        for (Class<?> type : classesBeside(descriptor)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId)) continue;
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) {
                    buses.computeIfAbsent(subscriber.bus(), bus -> new ArrayList<>()).add(method);
                }
            }
        }

        context.getConfigs().forEach((name, spec) -> spec.load(FMLPaths.CONFIGDIR.get().resolve(name)));
        post(buses.get(Bus.MOD), new FMLCommonSetupEvent());
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Commands are registered once here, whereas the game posts this event each time the
        // server builds its commands, such as on start and on reload.
        post(buses.get(Bus.FORGE), new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    private static List<Class<?>> classesBeside(URL descriptor) throws Exception {
        URI uri = descriptor.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "")
                    .replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name, false, GameLauncher.class.getClassLoader()));
            }
            return classes;
        }
    }

    /** Each static listener gets the events of its parameter's type. */
    private static void post(List<Method> listeners, Object event) throws Exception {
        for (Method listener : listeners == null ? List.<Method>of() : listeners) {
            // Listeners run in class-scan order, with no priorities or cancelling, unlike Forge's
            // event bus.
            if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
        }
    }

    /** Prints a chat message: its text, and each part's click URL and hover text. */
    private static void print(Component message) {
        System.out.println("[chat] " + message.getString());
        Stream.concat(Stream.of(message), message.getSiblings().stream()).map(Component::getStyle).forEach(style -> {
            if (style.clickEvent() != null) System.out.println("  click: " + style.clickEvent().value());
            if (style.hoverEvent() != null) {
                System.out.println("  hover: " + ((Component) style.hoverEvent().value()).getString());
            }
        });
    }
}
