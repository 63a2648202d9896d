// Stand-in for Brigadier: SuggestionProvider, TODO. Not the real code.
package com.mojang.brigadier.suggestion;

public class SuggestionProvider<T> {
}
