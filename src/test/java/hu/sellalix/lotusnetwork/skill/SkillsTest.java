package hu.sellalix.lotusnetwork.skill;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hu.sellalix.lotusnetwork.client.ClientAccustomedHelper;
import hu.sellalix.lotusnetwork.client.ClientExpertiseReader;
import hu.sellalix.lotusnetwork.config.ExpertisePrerequisiteRegistry;
import hu.sellalix.lotusnetwork.skill.expertise.AccustomedExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.GreedHunterExpertise;
import iskallia.vault.client.data.ClientExpertiseData;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.ExpertiseTree;
import iskallia.vault.skill.tree.SkillTree;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SkillsTest {
    /** Registers the type on Skill.Adapter as mixin/Skill_TypeRegistrationMixin does (it does not weave here). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void register(String id, String cls) throws ClassNotFoundException {
        Class<Skill> c = (Class) Class.forName("hu.sellalix.lotusnetwork.skill." + cls);
        Skill.ADAPTER.register(id, c, () -> {
            try { return c.getConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        });
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
        accustomed_expertise | expertise.AccustomedExpertise | ,"increasedVaultExpPercentage":0.25 | ,"increasedVaultExpPercentage":0
        card_essence_discount_expertise | expertise.CardEssenceDiscountExpertise | ,"discount":0.25 | ,"discount":0.5
        cryonic_freeze_expertise | expertise.CryonicFreezeExpertise | ,"extraFreezes":9 | ,"extraFreezes":1
        greed_hunter_expertise | expertise.GreedHunterExpertise | ,"extraQuests":13 | ,"extraQuests":1
        greedy_affinity_expertise | expertise.GreedyAffinityExpertise | ,"assassinBonus":0.25,"questBonus":1.5 | ,"assassinBonus":0,"questBonus":0
        party_slot_expansion_expertise | expertise.PartySlotExpansionExpertise | ,"bonus":3 | ,"bonus":1
        pouch_capacity_expertise | expertise.PouchCapacityExpertise | ,"multiplier":4 | ,"multiplier":2
        tool_capacity_expertise | expertise.ToolCapacityExpertise | ,"bonus":250 | ,"bonus":100
        breaching_power | prestige.BreachingPrestigePower | |
        card_essence_discount_power | prestige.CardEssenceDiscountPrestigePower | ,"discount":0.75 | ,"discount":0.5
        faceted_focus_power | prestige.FacetedFocusPrestigePower | ,"preserveChance":0.125 | ,"preserveChance":0
        greedy_affinity | prestige.GreedyAffinityPrestigePower | ,"assassinBonus":2.5,"questBonus":0.5 | ,"assassinBonus":0,"questBonus":0
        item_grant_power | prestige.ItemGrantPrestigePower | |
        limitless_potential_power | prestige.LimitlessPotentialPrestigePower | ,"cdrCapBonus":0.25,"luckyHitCapBonus":0.5,"aoeCapBonus":1 | ,"cdrCapBonus":0,"luckyHitCapBonus":0,"aoeCapBonus":0
        party_slot_expansion_power | prestige.PartySlotExpansionPrestigePower | ,"bonus":2 | ,"bonus":1
        pouch_capacity_power | prestige.PouchCapacityPrestigePower | ,"multiplier":3 | ,"multiplier":2
        tool_capacity_power | prestige.ToolCapacityPrestigePower | ,"bonus":40 | ,"bonus":100
        """)
    void typeReadsJsonRoundTripsNbtAndBitsAndFallsBack(String type, String cls, String values, String defaults) throws Exception {
        register(type, cls);
        JsonObject in = JsonParser.parseString("{\"type\":\"" + type + "\",\"id\":\"n\",\"unlockLevel\":3,\"learnPointCost\":2,"
                + "\"regretPointCost\":1" + (values == null ? "" : values) + "}").getAsJsonObject();
        Skill s = Skill.ADAPTER.readNbt(Skill.ADAPTER.writeNbt(Skill.ADAPTER.readJson(in).orElseThrow()).orElseThrow()).orElseThrow();
        BitBuffer bits = new BitBuffer();
        Skill.ADAPTER.writeBits(s, bits);
        Skill.ADAPTER.writeBits(s, bits); // a second copy: a misaligned read spoils it
        Skill.ADAPTER.readBits(bits);
        assertEquals(in, Skill.ADAPTER.writeJson(Skill.ADAPTER.readBits(bits).orElseThrow()).orElseThrow());

        CompoundTag bare = new CompoundTag();
        bare.m_128359_("type", type);
        JsonObject expected = JsonParser.parseString("{\"x\":0" + (defaults == null ? "" : defaults) + "}").getAsJsonObject();
        expected.remove("x");
        for (Skill d : new Skill[] {Skill.ADAPTER.readJson(JsonParser.parseString("{\"type\":\"" + type + "\"}")).orElseThrow(),
                Skill.ADAPTER.readNbt(bare).orElseThrow()}) {
            JsonObject out = Skill.ADAPTER.writeJson(d).orElseThrow();
            for (Map.Entry<String, com.google.gson.JsonElement> e : expected.entrySet()) assertEquals(e.getValue(), out.get(e.getKey()), e.getKey());
        }
    }

    static SkillTree tree(int minerTier, boolean plainLearnt) {
        TieredSkill miner = (TieredSkill) new TieredSkill().setId("miner");
        for (int i = 1; i <= 3; i++) miner.addTier((LearnableSkill) new GreedHunterExpertise().setId("miner_" + i));
        miner.setTier(minerTier);
        LearnableSkill plain = (LearnableSkill) new AccustomedExpertise().setId("plain");
        if (plainLearnt) plain.learn(null);
        return new ExpertiseTree().add(miner).add(plain);
    }

    @Test
    void prerequisitesLockByNodeTierPlainNodeAndNeverForUnknownIds() {
        // As mixin/TieredSkill_PrerequisiteMixin registers the skill JSON's prerequisite/prerequisiteTier.
        ExpertisePrerequisiteRegistry.register("byNode", "miner", 2);
        ExpertisePrerequisiteRegistry.register("byNodeTier0", "miner", 0);
        ExpertisePrerequisiteRegistry.register("byTier", "miner_3", 1); // the tier id decides: tier 3
        ExpertisePrerequisiteRegistry.register("byPlain", "plain", 0);
        ExpertisePrerequisiteRegistry.register("byUnknown", "nosuch", 5);
        SkillTree low = tree(1, false), high = tree(3, true);
        assertTrue(ExpertisePrerequisiteRegistry.isLockedFor("byNode", low));
        assertFalse(ExpertisePrerequisiteRegistry.isLockedFor("byNode", tree(2, false)));
        assertTrue(ExpertisePrerequisiteRegistry.isLockedFor("byNodeTier0", tree(0, false)));
        assertFalse(ExpertisePrerequisiteRegistry.isLockedFor("byNodeTier0", low));
        assertTrue(ExpertisePrerequisiteRegistry.isLockedFor("byTier", tree(2, true)));
        assertFalse(ExpertisePrerequisiteRegistry.isLockedFor("byTier", high));
        assertTrue(ExpertisePrerequisiteRegistry.isLockedFor("byPlain", low));
        assertFalse(ExpertisePrerequisiteRegistry.isLockedFor("byPlain", high));
        assertFalse(ExpertisePrerequisiteRegistry.isLockedFor("byUnknown", low));
        assertFalse(ExpertisePrerequisiteRegistry.isLockedFor("unregistered", low));
    }

    @Test
    void clientSumsCountLearnedExpertisesOnlyBehindTheGate() throws Exception {
        Launcher.start(Dist.CLIENT);
        register("accustomed_expertise", "expertise.AccustomedExpertise");
        register("greed_hunter_expertise", "expertise.GreedHunterExpertise");
        ExpertiseTree tree = new ExpertiseTree();
        for (float v : new float[] {0.125f, 0.125f, 0.5f}) tree.add(new AccustomedExpertise(0, 1, 1, v));
        for (int q : new int[] {2, 3, 7}) tree.add(new GreedHunterExpertise(0, 1, 1, q));
        for (int i : new int[] {0, 1, 3, 4}) ((LearnableSkill) tree.getSkills().get(i)).learn(null);
        BitBuffer sync = new BitBuffer(); // the client's copy arrives as bits
        tree.writeBits(sync);
        ExpertiseTree client = new ExpertiseTree();
        client.readBits(sync);
        ClientExpertiseData.update(client);

        assertEquals(100, ClientAccustomedHelper.apply(100));
        assertEquals(0, ClientExpertiseReader.sumInt("GreedHunterExpertise", "getExtraQuests"));
        ModList.get().addLoadedForTest("vaulthelper");
        assertEquals(125, ClientAccustomedHelper.apply(100));
        assertEquals(5, ClientExpertiseReader.sumInt("GreedHunterExpertise", "getExtraQuests"));
        assertEquals(0, ClientExpertiseReader.sumInt("GreedHunterExpertise", "noSuchGetter"));
    }
}
