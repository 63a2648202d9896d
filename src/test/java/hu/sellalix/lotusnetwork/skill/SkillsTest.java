/*
 * Tests Lotus skills against the Vault skill adapter and client readers. Each expertise or
 * prestige type must read JSON, survive NBT and bit-buffer round trips, and fall back to its
 * defaults when values are missing. The prerequisite registry must lock by node tier, by tier id
 * or by a learnt plain node, and never for unknown ids. Client sums must count only learnt
 * expertises, and only while "vaulthelper" is loaded.
 */
package hu.sellalix.lotusnetwork.skill;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import hu.sellalix.lotusnetwork.client.*;
import hu.sellalix.lotusnetwork.config.ExpertisePrerequisiteRegistry;
import hu.sellalix.lotusnetwork.skill.expertise.*;
import iskallia.vault.client.data.ClientExpertiseData;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.*;
import iskallia.vault.skill.tree.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SkillsTest {
    /**
     * Wraps the text in braces so CSV fragments such as "bonus:3" parse, with Gson's lenient
     * parser accepting the unquoted names.
     */
    static JsonObject json(String s) { return JsonParser.parseString("{" + s + "}").getAsJsonObject(); }

    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
        expertise.AccustomedExpertise | increasedVaultExpPercentage:0.25
        expertise.CardEssenceDiscountExpertise | discount:0.25
        expertise.CryonicFreezeExpertise | extraFreezes:9
        expertise.GreedHunterExpertise | extraQuests:13
        expertise.GreedyAffinityExpertise | assassinBonus:0.25,questBonus:1.5
        expertise.PartySlotExpansionExpertise | bonus:3
        expertise.PouchCapacityExpertise | multiplier:4
        expertise.ToolCapacityExpertise | bonus:250
        prestige.BreachingPrestigePower |
        prestige.CardEssenceDiscountPrestigePower | discount:0.75
        prestige.FacetedFocusPrestigePower | preserveChance:0.125
        prestige.GreedyAffinityPrestigePower | assassinBonus:2.5,questBonus:0.5
        prestige.ItemGrantPrestigePower | itemId:"minecraft:diamond",subId:gem,count:5
        prestige.LimitlessPotentialPrestigePower | cdrCapBonus:0.25,luckyHitCapBonus:0.5,aoeCapBonus:1
        prestige.PartySlotExpansionPrestigePower | bonus:2
        prestige.PouchCapacityPrestigePower | multiplier:3
        prestige.ToolCapacityPrestigePower | bonus:40
        """)
    void typeReadsJsonRoundTripsNbtAndBitsAndFallsBack(String type, String values) throws Exception {
        // Registered on Skill.Adapter as mixin/Skill_TypeRegistrationMixin does (not woven here), the class name as id.
        Class<Skill> c = (Class) Class.forName("hu.sellalix.lotusnetwork.skill." + type);
        // The id is the relative class name, for example "expertise.AccustomedExpertise", and the
        // factory calls the public no-argument constructor, wrapping reflective failures in
        // IllegalStateException.
        Skill.ADAPTER.register(type, c, () -> {
            try { return c.getConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        });
        // CsvSource hands an empty values column (BreachingPrestigePower) in as null, so no
        // leading comma is added; the shared fields id, unlockLevel, learnPointCost and
        // regretPointCost are always appended.
        JsonObject in = json((values == null ? "" : values + ",") + "type:" + type + ",id:n,unlockLevel:3,learnPointCost:2,regretPointCost:1");
        // The chain goes JSON to skill, to NBT, and back to skill; orElseThrow fails the test if
        // any step yields nothing.
        Skill s = Skill.ADAPTER.readNbt(Skill.ADAPTER.writeNbt(Skill.ADAPTER.readJson(in).orElseThrow()).orElseThrow()).orElseThrow();
        BitBuffer bits = new BitBuffer();
        Skill.ADAPTER.writeBits(s, bits);
        Skill.ADAPTER.writeBits(s, bits); // a misaligned read spoils the second copy
        Skill.ADAPTER.readBits(bits);
        // JsonObject equality needs exactly the same members and values as the input, so any field
        // that is dropped, renamed or added on the way fails.
        assertEquals(in, Skill.ADAPTER.writeJson(Skill.ADAPTER.readBits(bits).orElseThrow()).orElseThrow());

        // A missing value falls back to the field's own default.
        JsonObject fresh = Skill.ADAPTER.writeJson(Skill.ADAPTER.create(type).orElseThrow()).orElseThrow();
        CompoundTag bare = new CompoundTag();
        bare.m_128359_("type", type);
        // Both a JSON object with only "type" and an NBT tag with only "type" must read back to
        // those defaults.
        assertEquals(fresh, Skill.ADAPTER.writeJson(Skill.ADAPTER.readJson(json("type:" + type)).orElseThrow()).orElseThrow());
        assertEquals(fresh, Skill.ADAPTER.writeJson(Skill.ADAPTER.readNbt(bare).orElseThrow()).orElseThrow());
    }

    /**
     * Builds a tree with a tiered node "miner" of three GreedHunter tiers, miner_1 to miner_3, set
     * to minerTier, and a plain Accustomed node "plain", which is learnt only when plainLearnt is
     * true.
     */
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
        // As mixin/TieredSkill_PrerequisiteMixin registers a skill JSON's prerequisite/prerequisiteTier;
        // byTier: the tier id decides (tier 3), not its prerequisiteTier 1.
        for (String r : "byNode:miner:2 byNode0:miner:0 byTier:miner_3:1 byPlain:plain:0 byUnknown:nosuch:5".split(" "))
            ExpertisePrerequisiteRegistry.register(r.split(":")[0], r.split(":")[1], Integer.parseInt(r.split(":")[2]));
        String got = "";
        for (String id : "byNode byNode0 byTier byPlain byUnknown unregistered".split(" ")) {
            got += " ";
            // Appends a 1 if the skill is locked: t runs from 0 to 3 with miner at tier t and
            // plain learnt from t = 2.
            for (int t = 0; t < 4; t++) got += ExpertisePrerequisiteRegistry.isLockedFor(id, tree(t, t > 1)) ? 1 : 0; // miner tier t, plain learnt from 2
        }
        // byNode (miner at 2) locks for t 0 and 1; byNode0 locks only at tier 0; byTier (miner_3)
        // unlocks only at t 3; byPlain follows plain being learnt; an unknown target and an
        // unregistered id never lock.
        assertEquals(" 1100 1000 1110 1100 0000 0000", got);
    }

    @Test
    void clientSumsCountLearnedExpertisesOnlyBehindTheGate() {
        Launcher.start(Dist.CLIENT);
        ExpertiseTree tree = new ExpertiseTree();
        // Skills 0 to 2 are Accustomed with 0.125, 0.125 and 0.5; skills 3 to 5 are GreedHunter
        // with 2, 3 and 7.
        for (float v : new float[] {0.125f, 0.125f, 0.5f}) tree.add(new AccustomedExpertise(0, 1, 1, v));
        for (int q : new int[] {2, 3, 7}) tree.add(new GreedHunterExpertise(0, 1, 1, q));
        // Only skills 0, 1, 3 and 4 are learnt, so the sums should be 0.125 + 0.125 = 0.25 and 2 +
        // 3 = 5.
        for (int i : new int[] {0, 1, 3, 4}) ((LearnableSkill) tree.getSkills().get(i)).learn(null);
        ClientExpertiseData.update(tree);

        // Without "vaulthelper" the helpers return their neutral values: 100 stays 100 and the
        // quest sum is 0.
        assertEquals(100, ClientAccustomedHelper.apply(100));
        assertEquals(0, ClientExpertiseReader.sumInt("GreedHunterExpertise", "getExtraQuests"));
        ModList.get().addLoadedForTest("vaulthelper");
        // 100 scaled by 1 + 0.25 gives 125.
        assertEquals(125, ClientAccustomedHelper.apply(100));
        assertEquals(5, ClientExpertiseReader.sumInt("GreedHunterExpertise", "getExtraQuests"));
    }
}
