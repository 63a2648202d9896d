// Stand-in for Minecraft 1.18.2: anything that names an item (items, blocks). Not the real code.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
