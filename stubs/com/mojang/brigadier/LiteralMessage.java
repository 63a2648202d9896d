// Stand-in for Brigadier: a plain string message. Not the real code.
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {
    @Override public String toString() { return getString; }
}
