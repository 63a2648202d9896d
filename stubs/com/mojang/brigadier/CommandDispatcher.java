// Stand-in for Brigadier: CommandDispatcher, TODO. Not the real code.
package com.mojang.brigadier;

public class CommandDispatcher<T> {
}
