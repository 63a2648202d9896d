package hu.sellalix.lotusnetwork.statue.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import iskallia.vault.config.entry.vending.ProductEntry;
import iskallia.vault.util.data.WeightedList;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base of the statue loot tables: persisted at {@code <gamedir>/config/lotus/<getName()>.json},
 * written with the reset() defaults when missing. MIN_ITEM_GENERATED..MAX_ITEM_GENERATED is
 * inclusive at both ends.
 */
public abstract class AbstractStatueLootConfig {
    /**
     * Messages are logged under this name.
     */
    private static final Logger LOGGER = LogManager.getLogger("LotusNetwork/Config");
    /** Number of distinct picks offered when a statue is placed. */
    public static final int OPTION_COUNT = 5;

    // Items are written as their registry id; an unknown id reads back as null and is dropped.
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .setPrettyPrinting().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Item.class, new TypeAdapter<Item>() {
                @Override
                public void write(JsonWriter out, Item item) throws IOException {
                    out.value(String.valueOf(item.getRegistryName()));
                }

                @Override
                public Item read(JsonReader in) throws IOException {
                    return ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.nextString()));
                }
            }.nullSafe())
            .create();

    @Expose protected WeightedList<ProductEntry> DROPS = new WeightedList<>();
    @Expose protected int INTERVAL;
    @Expose protected int MIN_ITEM_GENERATED;
    @Expose protected int MAX_ITEM_GENERATED;

    protected abstract void reset();

    public abstract String getName();

    public Path getPath() {
        return Paths.get("config").resolve("lotus").resolve(getName() + ".json");
    }

    /**
     * Returns the config read from its file (a new instance), or this one with the defaults,
     * written to the file when it is missing. A malformed file is left as it is.
     */
    @SuppressWarnings("unchecked")
    public <T extends AbstractStatueLootConfig> T load() {
        // This must run first, so this instance holds the defaults that are written, returned on
        // failure and borrowed as fallback drops.
        reset();
        Path file = getPath();
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(this), StandardCharsets.UTF_8);
                return (T) this;
            }
            // getClass() makes Gson fill the subclass type. The result is a separate instance from
            // this one.
            AbstractStatueLootConfig parsed = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), getClass());
            // An empty file parses to null and falls back to the defaults.
            if (parsed == null) return (T) this;
            if (parsed.DROPS == null) parsed.DROPS = new WeightedList<>();
            // Entries with no product or no resolvable item are dropped, so getOptions never meets
            // a null value.
            parsed.DROPS.removeIf(e -> e == null || e.value == null || e.value.getItem() == null);
            // A table with no usable entry keeps the default drops.
            if (parsed.DROPS.isEmpty()) parsed.DROPS = DROPS;
            if (parsed.INTERVAL < 1) parsed.INTERVAL = 1;
            if (parsed.MIN_ITEM_GENERATED < 0) parsed.MIN_ITEM_GENERATED = 0;
            // An inverted range collapses to its minimum: MIN 3, MAX 1 becomes 3..3.
            if (parsed.MAX_ITEM_GENERATED < parsed.MIN_ITEM_GENERATED) parsed.MAX_ITEM_GENERATED = parsed.MIN_ITEM_GENERATED;
            return (T) parsed;
        } catch (IOException | JsonParseException e) {
            LOGGER.warn("Statue loot config {} unreadable, using defaults: {}", getName(), e.getMessage());
            return (T) this;
        }
    }

    public WeightedList<ProductEntry> getDrops() { return DROPS; }

    public int getInterval() { return INTERVAL; }

    public int getMinItemGenerated() { return MIN_ITEM_GENERATED; }

    public int getMaxItemGenerated() { return MAX_ITEM_GENERATED; }

    public int rollItemCount(Random random) {
        // Example: MIN 2 and MAX 5 give nextInt(4), so the result is 2..5. The max(0) and the +1
        // keep the bound at least 1, even for an inverted default range.
        return MIN_ITEM_GENERATED + random.nextInt(Math.max(0, MAX_ITEM_GENERATED - MIN_ITEM_GENERATED) + 1);
    }

    /** Up to OPTION_COUNT distinct entries, each drawn by weight from those not yet drawn. */
    public List<ItemStack> getOptions(Random random) {
        // Picks are removed from this copy, never from DROPS.
        List<WeightedList.Entry<ProductEntry>> pool = new ArrayList<>(DROPS);
        List<ItemStack> options = new ArrayList<>();
        while (options.size() < OPTION_COUNT) {
            // Negative weights count as zero. The total is recomputed after each pick because the
            // picked entry has left the pool.
            int total = pool.stream().mapToInt(e -> Math.max(0, e.weight)).sum();
            // Stops early, with fewer than OPTION_COUNT options, once no remaining entry has
            // positive weight.
            if (total <= 0) break;
            // Weights 3, 0, 2 with roll 4: 4-3=1, 1-0=1, 1-2=-1, so the third entry is picked. A
            // zero weight can never take the roll below zero.
            int roll = random.nextInt(total);
            for (WeightedList.Entry<ProductEntry> e : pool) {
                roll -= Math.max(0, e.weight);
                if (roll < 0) {
                    // Removing inside the for-each is allowed only because the break follows at
                    // once; continuing the loop would throw ConcurrentModificationException.
                    pool.remove(e);
                    options.add(e.value.generateItemStack());
                    break;
                }
            }
        }
        return options;
    }
}
