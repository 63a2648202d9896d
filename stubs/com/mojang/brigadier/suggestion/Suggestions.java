// Stand-in for Brigadier: the list of suggestions for the typed line. Not the real code.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() { return list; }

    public boolean isEmpty() { return list.isEmpty(); }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    /** all suggestions of several sets, duplicates dropped */
    public static Suggestions merge(List<Suggestions> all) {
        // Kept in added order; Brigadier sorts merged suggestions.
        LinkedHashSet<Suggestion> set = new LinkedHashSet<>();
        all.forEach(s -> set.addAll(s.list));
        return new Suggestions(new ArrayList<>(set));
    }
}
