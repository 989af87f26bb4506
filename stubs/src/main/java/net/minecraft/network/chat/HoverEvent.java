package net.minecraft.network.chat;

/** Stand-in for the game's hover on a chat part. */
public record HoverEvent(Action action, Object value) {

    /** f_130831_ shows a text. */
    public enum Action { f_130831_ }
}
