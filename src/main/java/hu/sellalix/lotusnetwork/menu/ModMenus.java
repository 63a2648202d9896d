/*
 * Registers three menu types under the "lotusnetwork" namespace through one deferred register, and
 * they exist only once that register is attached to the mod event bus. The loot statue and rename
 * menus rebuild their containers on the receiving side from a compound tag read from the
 * open-screen buffer. The pouch menu leaves decoding to its own factory.
 */
package hu.sellalix.lotusnetwork.menu;

import hu.sellalix.lotusnetwork.statue.menu.LootStatueContainer;
import hu.sellalix.lotusnetwork.statue.menu.RenameContainer;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    /**
     * The single deferred register holding every menu type below, keyed to the mod's namespace.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(ForgeRegistries.CONTAINERS, "lotusnetwork");

    /**
     * The opening side has to write a compound tag into the buffer, because this factory reads one
     * before it builds the container.
     */
    public static final RegistryObject<MenuType<LootStatueContainer>> LOOT_STATUE_CONTAINER =
        MENUS.register("loot_statue_container", () -> IForgeMenuType.create((windowId, inv, buf) -> {
            net.minecraft.nbt.CompoundTag nbt = buf.m_130260_();

            // An empty tag stands in when the buffer yields null, so the container never receives
            // a null tag.
            return new LootStatueContainer(windowId, nbt == null ? new net.minecraft.nbt.CompoundTag() : nbt);
        }));

    public static final RegistryObject<MenuType<RenameContainer>> RENAMING_CONTAINER =
        MENUS.register("renaming_container", () -> IForgeMenuType.create((windowId, inv, buf) -> {
            net.minecraft.nbt.CompoundTag nbt = buf.m_130260_();

            // Same null guard as the loot statue menu.
            return new RenameContainer(windowId, nbt == null ? new net.minecraft.nbt.CompoundTag() : nbt);
        }));

    public static final RegistryObject<MenuType<TemporalPouchMenu>> TEMPORAL_POUCH_CONTAINER =
        MENUS.register("temporal_pouch_container", () -> IForgeMenuType.create(TemporalPouchMenu::fromNetwork));
}
