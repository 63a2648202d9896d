// Stand-in for Minecraft 1.18.2 (math): Vector3f, TODO. Not the real code.
package com.mojang.math;

public class Vector3f {
}
