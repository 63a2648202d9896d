// Stand-in for Brigadier: one suggested text and where in the line it starts. Not the real code.
package com.mojang.brigadier.suggestion;

public record Suggestion(int start, String text) {
    public String getText() { return text; }

    @Override public String toString() { return text; }
}
