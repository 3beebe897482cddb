/*
 * Registers one creative tab, main, in a deferred register that register binds to the mod event
 * bus. Its builder gets the itemGroup.morebreedinggenetics component, an icon supplier that yields
 * a DNA_SYRINGE stack, and a callback that lists the tab's items.
 */
package me.garvatec.morebreedinggenetics;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MBGCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MoreBreedingGenetics.MOD_ID);

    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () ->
        CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("itemGroup.morebreedinggenetics"))
                .m_257737_(() -> new ItemStack(MBGItems.DNA_SYRINGE.get()))
                .m_257501_(((itemDisplayParameters, output) -> {
                    // Items are added in this order, and each get() runs only when the callback
                    // fires, after item registration. DNA_SYRINGE supplies the icon but is not
                    // listed here, and a new mutation syringe needs its own line.
                    output.m_246326_(MBGItems.EMPTY_DNA_SYRINGE.get());
                    output.m_246326_(MBGItems.GENETIC_BOOK.get());
                    output.m_246326_(MBGItems.SIZE_MUTATION_SYRINGE.get());
                    output.m_246326_(MBGItems.CARAPACE_MUTATION_SYRINGE.get());
                    output.m_246326_(MBGItems.REGENERATION_MUTATION_SYRINGE.get());
                    output.m_246326_(MBGItems.COLOR_MUTATION_SYRINGE.get());
                    output.m_246326_(MBGItems.CLONING_MACHINE.get());
                }))
                .m_257652_());

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
