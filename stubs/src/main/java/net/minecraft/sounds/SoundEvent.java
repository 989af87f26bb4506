package net.minecraft.sounds;

/** Stand-in for the game's sound, by its name. */
public record SoundEvent(String location) {

    @Override
    public String toString() { return location; }
}
