package net.minecraft.network.chat;

/** Stand-in for the game's click on a chat part. */
public record ClickEvent(Action action, String value) {

    public enum Action { OPEN_URL }
}
