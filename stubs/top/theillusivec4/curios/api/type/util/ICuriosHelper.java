// Stand-in for Curios: each entity's equipped curios, a plain holder of slots by UUID. Not the real code.
package top.theillusivec4.curios.api.type.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class ICuriosHelper {
    public static final int SLOTS = 8;

    private final Map<UUID, IItemHandlerModifiable> equipped = new HashMap<>();

    /** The entity's curio slots (made empty on first use). */
    public LazyOptional<IItemHandlerModifiable> getEquippedCurios(LivingEntity entity) {
        // Never empty here, unlike Curios without its capability.
        return LazyOptional.of(() -> equipped.computeIfAbsent(entity.m_142081_(), id -> new ItemStackHandler(SLOTS)));
    }
}
