package net.minecraft.network.chat;

/** Stand-in for the game's chat style: what a click and a hover on a part do. */
public record Style(ClickEvent clickEvent, HoverEvent hoverEvent) {

    public static final Style EMPTY = new Style(null, null);

    /** With this click. */
    public Style m_131142_(ClickEvent click) { return new Style(click, hoverEvent); }

    /** With this hover. */
    public Style m_131144_(HoverEvent hover) { return new Style(clickEvent, hover); }
}
