// Stand-in for Minecraft 1.18.2: a use of an item that places a block, at the clicked block when it
// can be replaced, else next to it. Not the real code.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        BlockPos clicked = m_43718_().m_82425_();
        this.replaceClicked = m_43725_().m_8055_(clicked).m_60629_(this);
        this.placePos = replaceClicked ? clicked : clicked.m_142300_(m_43718_().m_82434_());
    }

    /** getClickedPos: where the block goes */
    @Override
    public BlockPos m_8083_() {
        return placePos;
    }

    /** canPlace */
    public boolean m_7059_() {
        return replaceClicked || m_43725_().m_8055_(placePos).m_60629_(this);
    }
}
