package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/** Stand-in for the game's command source: who runs a command and where its chat goes. */
public class CommandSourceStack {

    private final Consumer<Component> chat;
    private final Entity entity;

    /** entity is null for the console. */
    public CommandSourceStack(Consumer<Component> chat, Entity entity) {
        this.chat = chat;
        this.entity = entity;
    }

    /** Sends the supplied message to this source's own chat output. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { chat.accept(message.get()); }

    /** The entity that runs the command, null for the console. */
    public Entity m_81373_() { return entity; }
}
