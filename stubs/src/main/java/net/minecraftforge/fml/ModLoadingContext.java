package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in for Forge's context of the mod being loaded: the configs it registers, by file name. */
public class ModLoadingContext {

    private static ModLoadingContext current;

    private final String modId;
    private final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();

    private ModLoadingContext(String modId) { this.modId = modId; }

    /** The launcher starts a new context for each mod that it loads. */
    public static ModLoadingContext begin(String modId) { return current = new ModLoadingContext(modId); }

    public static ModLoadingContext get() { return current; }

    /** Its file is config/<modid>-<type>.toml. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
    }

    public Map<String, ForgeConfigSpec> getConfigs() { return configs; }
}
