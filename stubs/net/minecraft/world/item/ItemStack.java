// Stand-in for Minecraft 1.18.2: an item stack (item, count, tag). Not the real code.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem (AIR when empty) */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int count) {
        this.count = count;
    }

    /** grow */
    public void m_41769_(int n) {
        count += n;
    }

    /** shrink */
    public void m_41774_(int n) {
        count -= n;
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    /** split: takes up to n off this stack into a new one */
    public ItemStack m_41620_(int n) {
        int take = Math.min(n, m_41613_());
        ItemStack out = m_41777_();
        out.m_41764_(take);
        m_41774_(take);
        return out;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack out = new ItemStack(item, count);
        if (tag != null) out.tag = tag.m_6426_();
        return out;
    }

    /** hasTag */
    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    /** getTag */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag */
    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    /** getTagElement: the compound under key, or null */
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    /** addTagElement */
    public void m_41700_(String key, Tag element) {
        m_41784_().m_128365_(key, element);
    }

    /** save: id, Count and tag into the given compound */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = m_41720_().getRegistryName();
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** of: a stack read back from save(); EMPTY when the item is unknown */
    public static ItemStack m_41712_(CompoundTag in) {
        ResourceLocation id = new ResourceLocation(in.m_128461_("id"));
        Item item = ForgeRegistries.ITEMS.getValue(id);
        // Vanilla ids here are field names, so a minecraft id the registry lacks is looked up on
        // Items.
        if (item == null && id.m_135827_().equals("minecraft")) item = Items.byField(id.m_135815_());
        if (item == null) return f_41583_;
        ItemStack out = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) out.tag = in.m_128469_("tag").m_6426_();
        return out;
    }

    /** getHoverName: the item's name for this stack */
    public Component m_41786_() {
        return m_41720_().m_7626_(this);
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /** Forge capabilities: only a filled bucket's fluid handler is attached here. */
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (cap == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY && m_41720_() instanceof BucketItem) {
            return LazyOptional.of(() -> (T) new FluidBucketWrapper(this));
        }
        return LazyOptional.empty();
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
