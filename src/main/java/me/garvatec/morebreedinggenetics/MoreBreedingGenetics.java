/*
 * Serves as the mod's entry point: Forge constructs it for the @Mod id, and the constructor
 * connects every registry and listener.
 */
package me.garvatec.morebreedinggenetics;

import com.mojang.logging.LogUtils;

import me.garvatec.morebreedinggenetics.handler.AnimalEvents;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MoreBreedingGenetics.MOD_ID)
public class MoreBreedingGenetics {
    /**
     * MOD_ID namespaces the deferred registers in all the MBG classes.
     */
    public static final String MOD_ID = "morebreedinggenetics";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MoreBreedingGenetics() {
        // The deferred registers attach to the mod's own bus, while command registration and
        // AnimalEvents listen on MinecraftForge.EVENT_BUS; passing AnimalEvents.class registers
        // its static handlers.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Blocks
        MBGBlocks.register(modEventBus);

        // Block Entities
        MBGBlockEntities.register(modEventBus);

        // Items
        MBGItems.register(modEventBus);

        // Creative tabs
        MBGCreativeTabs.register(modEventBus);

        // Data serializers
        MBGDataSerializers.register(modEventBus);

        // Commands
        MinecraftForge.EVENT_BUS.addListener(MBGCommands::registerCommands);

        // Animal events
        MinecraftForge.EVENT_BUS.register(AnimalEvents.class);
    }
}
