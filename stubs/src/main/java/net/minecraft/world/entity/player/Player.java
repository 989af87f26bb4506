package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Stand-in for the game's player. */
public class Player extends Entity {

    /**
     * Unlike the game's abstract Player, this one is built straight from coordinates.
     */
    public Player(Level level, double x, double y, double z) { super(level, x, y, z); }
}
