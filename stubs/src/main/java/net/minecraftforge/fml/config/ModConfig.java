package net.minecraftforge.fml.config;

/** Stand-in for Forge's mod config: its kinds. */
public class ModConfig {

    public enum Type { CLIENT }
}
