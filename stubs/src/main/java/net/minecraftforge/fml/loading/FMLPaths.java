package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Stand-in for Forge's game paths; the launcher sets the game folder. */
public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    public Path get() { return path; }

    static void setGameDir(Path gameDir) { CONFIGDIR.path = gameDir.resolve("config"); }
}
