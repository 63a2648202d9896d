// Stand-in for Brigadier: a text shown to the user. Not the real code.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
