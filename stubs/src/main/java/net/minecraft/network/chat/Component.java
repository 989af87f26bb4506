package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's chat text: a literal part with a style, then the parts appended to it. */
public class Component {

    final String text;
    Style style = Style.EMPTY;
    final List<Component> siblings = new ArrayList<>();

    Component(String text) { this.text = text; }

    /** A literal text. */
    public static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** The whole text, this part's and then each appended part's. */
    public String getString() {
        StringBuilder whole = new StringBuilder(text);
        siblings.forEach(part -> whole.append(part.getString()));
        return whole.toString();
    }

    public Style getStyle() { return style; }

    public List<Component> getSiblings() { return siblings; }
}
