/*
 * Loads the sponsor files once during Forge's common setup phase, on the mod event bus.
 */
package net.mcreator.hostpromoter.events;

import net.mcreator.hostpromoter.config.SponsorConfig;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "hostpromoter", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    private static final Logger LOGGER = LogManager.getLogger("hostpromoter");

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[HostPromoter] Loading sponsor configs...");
        // Fills the shared sponsor list that command registration reads; registration reloads it
        // if it is still empty.
        SponsorConfig.loadAll();
    }
}
