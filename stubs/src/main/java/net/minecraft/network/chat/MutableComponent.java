package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

/** Stand-in for the game's chat text that can be restyled and appended to. */
public class MutableComponent extends Component {

    MutableComponent(String text) { super(text); }

    /** Restyles this part. */
    public MutableComponent m_130938_(UnaryOperator<Style> restyle) {
        style = restyle.apply(style);
        return this;
    }

    /** Appends a part. */
    public MutableComponent m_7220_(Component part) {
        siblings.add(part);
        return this;
    }
}
