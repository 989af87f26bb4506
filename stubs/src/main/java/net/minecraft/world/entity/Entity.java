package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in for the game's entity: a level and a spot in it. */
public class Entity {

    private final Level level;
    private final double x, y, z;

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }
}
