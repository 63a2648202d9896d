// Stand-in for Brigadier: StringArgumentType, TODO. Not the real code.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
}
