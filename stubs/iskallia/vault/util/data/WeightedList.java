// Stand-in for Vault Hunters: a list of values with integer weights (a JSON array through Gson). Not the real code.
package iskallia.vault.util.data;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class WeightedList<T> extends ArrayList<WeightedList.Entry<T>> {

    public WeightedList<T> add(T value, int weight) {
        Entry<T> e = new Entry<>();
        e.value = value;
        e.weight = weight;
        add(e);
        return this;
    }

    public static class Entry<T> {
        @Expose public T value;
        @Expose public int weight;
    }
}
