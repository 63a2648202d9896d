// Stand-in for Minecraft 1.18.2 (math): a pose matrix; nothing is computed. Not the real code.
package com.mojang.math;

public class Matrix4f {
}
