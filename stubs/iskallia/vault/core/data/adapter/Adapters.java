// Stand-in for Vault Hunters: value adapters that encode to bits, NBT and JSON and decode back. Not the real code.
package iskallia.vault.core.data.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import iskallia.vault.core.net.BitBuffer;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public final class Adapters {
    public static final SimpleAdapter<Boolean> BOOLEAN = new SimpleAdapter<>(
            (v, b) -> b.writeBoolean(v), BitBuffer::readBoolean,
            v -> new NumericTag(Tag.TAG_BYTE, (byte) (v ? 1 : 0)), t -> ((NumericTag) t).m_7063_() != 0,
            JsonPrimitive::new, JsonElement::getAsBoolean);
    public static final SimpleAdapter<Integer> INT = new SimpleAdapter<>(
            (v, b) -> b.writeInt(v), BitBuffer::readInt,
            v -> new NumericTag(Tag.TAG_INT, v), t -> ((NumericTag) t).m_7047_(),
            JsonPrimitive::new, JsonElement::getAsInt);
    public static final SimpleAdapter<Integer> INT_SEGMENTED_3 = new SimpleAdapter<>(
            (v, b) -> b.writeIntSegmented(v, 3), b -> b.readIntSegmented(3),
            v -> new NumericTag(Tag.TAG_INT, v), t -> ((NumericTag) t).m_7047_(),
            JsonPrimitive::new, JsonElement::getAsInt);
    public static final SimpleAdapter<Float> FLOAT = new SimpleAdapter<>(
            (v, b) -> b.writeFloat(v), BitBuffer::readFloat,
            v -> new NumericTag(Tag.TAG_FLOAT, v), t -> ((NumericTag) t).m_7057_(),
            JsonPrimitive::new, JsonElement::getAsFloat);
    public static final SimpleAdapter<String> UTF_8 = new SimpleAdapter<>(
            (v, b) -> b.writeString(v), BitBuffer::readString,
            StringTag::m_129297_, t -> ((StringTag) t).m_7916_(),
            JsonPrimitive::new, JsonElement::getAsString);
    public static final SimpleAdapter<ResourceLocation> IDENTIFIER = new SimpleAdapter<>(
            (v, b) -> b.writeString(v.toString()), b -> new ResourceLocation(b.readString()),
            v -> StringTag.m_129297_(v.toString()), t -> new ResourceLocation(((StringTag) t).m_7916_()),
            v -> new JsonPrimitive(v.toString()), j -> new ResourceLocation(j.getAsString()));

    private Adapters() {}

    /** Reads give empty on a missing, mistyped or unreadable value. */
    public static class SimpleAdapter<T> {
        private final BiConsumer<T, BitBuffer> bitWriter;
        private final Function<BitBuffer, T> bitReader;
        private final Function<T, Tag> nbtWriter;
        private final Function<Tag, T> nbtReader;
        private final Function<T, JsonElement> jsonWriter;
        private final Function<JsonElement, T> jsonReader;

        public SimpleAdapter(BiConsumer<T, BitBuffer> bitWriter, Function<BitBuffer, T> bitReader,
                             Function<T, Tag> nbtWriter, Function<Tag, T> nbtReader,
                             Function<T, JsonElement> jsonWriter, Function<JsonElement, T> jsonReader) {
            this.bitWriter = bitWriter;
            this.bitReader = bitReader;
            this.nbtWriter = nbtWriter;
            this.nbtReader = nbtReader;
            this.jsonWriter = jsonWriter;
            this.jsonReader = jsonReader;
        }

        public void writeBits(T value, BitBuffer buffer) { bitWriter.accept(value, buffer); }

        public Optional<T> readBits(BitBuffer buffer) {
            try {
                return Optional.ofNullable(bitReader.apply(buffer));
            } catch (RuntimeException e) {
                return Optional.empty();
            }
        }

        public Optional<Tag> writeNbt(T value) { return Optional.ofNullable(value).map(nbtWriter); }

        public Optional<T> readNbt(Tag nbt) {
            try {
                return Optional.ofNullable(nbt).map(nbtReader);
            } catch (RuntimeException e) {
                return Optional.empty();
            }
        }

        public Optional<JsonElement> writeJson(T value) { return Optional.ofNullable(value).map(jsonWriter); }

        public Optional<T> readJson(JsonElement json) {
            try {
                return json == null || json.isJsonNull() ? Optional.empty() : Optional.ofNullable(jsonReader.apply(json));
            } catch (RuntimeException e) {
                return Optional.empty();
            }
        }

        /** Same forms; on bits a presence flag comes first, so null survives a round trip. */
        public SimpleAdapter<T> asNullable() {
            return new SimpleAdapter<>((v, b) -> {
                b.writeBoolean(v != null);
                if (v != null) bitWriter.accept(v, b);
            }, b -> b.readBoolean() ? bitReader.apply(b) : null, nbtWriter, nbtReader, jsonWriter, jsonReader);
        }
    }
}
