// Stand-in for Vault Hunters: a companion egg, given a random series when initialized. Not the real code.
package iskallia.vault.item;

import iskallia.vault.core.random.JavaRandom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CompanionEggItem extends Item {
    public CompanionEggItem(Item.Properties properties) { super(properties); }

    public void initialize(ItemStack stack, JavaRandom random) {
        CompanionSeries[] all = CompanionSeries.values();
        stack.m_41784_().m_128359_("Series", all[random.nextInt(all.length)].name());
    }
}
