// Stand-in for Forge: marks client- or server-only members (no stripping here). Not the real code.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
