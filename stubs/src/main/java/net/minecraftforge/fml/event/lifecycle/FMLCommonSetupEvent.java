package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for Forge's common setup event, posted on the MOD bus. */
public class FMLCommonSetupEvent {}
