// Stand-in for Brigadier: IntegerArgumentType, TODO. Not the real code.
package com.mojang.brigadier.arguments;

public class IntegerArgumentType {
}
