package net.minecraft.sounds;

/** Stand-in for the game's sounds: the one the mod plays. */
public class SoundEvents {

    /** The player's level-up sound. */
    public static final SoundEvent f_12275_ = new SoundEvent("entity.player.levelup");
}
