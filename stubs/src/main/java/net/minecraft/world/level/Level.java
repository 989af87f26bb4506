package net.minecraft.world.level;

import java.util.function.Consumer;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the game's level: the sounds played in it are reported on its output. */
public class Level {

    private final Consumer<String> output;

    public Level(Consumer<String> output) { this.output = output; }

    /** Plays the sound at that spot; except is the player who does not hear it, or null. */
    public void m_6263_(Player except, double x, double y, double z,
                        SoundEvent sound, SoundSource source, float volume, float pitch) {
        output.accept("[sound] " + sound + " at " + x + " " + y + " " + z
            + " (" + source + ", " + volume + ", " + pitch + ")");
    }
}
