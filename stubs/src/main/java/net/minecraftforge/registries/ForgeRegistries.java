// Stand-in for Forge 47's ForgeRegistries: the registries the mod fills, in the order the game fills them.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = EntityType.REGISTRY;
    /**
     * Forge holds this one as a Supplier of a registry it creates during loading; here it exists
     * from class load.
     */
    public static final ForgeRegistry<EntityDataSerializer<?>> ENTITY_DATA_SERIALIZERS = new ForgeRegistry<>(Keys.ENTITY_DATA_SERIALIZERS);
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);
    /** The registries the game posts RegisterEvent for, in its order. */
    public static final List<ForgeRegistry<?>> LOADING_ORDER = List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, ENTITY_DATA_SERIALIZERS, CREATIVE_MODE_TABS);

    public static class Keys {
        public static final ResourceKey<Registry<EntityDataSerializer<?>>> ENTITY_DATA_SERIALIZERS = ResourceKey.createRegistryKey("forge:entity_data_serializers");
    }
}
