package net.mcreator.hostpromoter;

import net.mcreator.hostpromoter.config.HostPromoterConfig;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod's start: registers the client spec, which the game then keeps in
 * config/hostpromoter-client.toml.
 */
@Mod("hostpromoter")
public class HostPromoterMod {

    public HostPromoterMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, HostPromoterConfig.CLIENT_SPEC);
    }
}
