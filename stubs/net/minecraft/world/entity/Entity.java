// Stand-in for Minecraft 1.18.2: an entity with a level, a position, a UUID and a name. Not the real code.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.Level;

public class Entity {
    /** level */
    public Level f_19853_;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();

    public Entity(Level level) {
        this.f_19853_ = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getUUID */
    public UUID m_142081_() {
        return uuid;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    /** getName */
    public Component m_7755_() {
        // The real getName gives a custom or translated type name, not the class's name.
        return new TextComponent(getClass().getSimpleName());
    }

    /** getDisplayName */
    public Component m_5446_() {
        return m_7755_();
    }

    /** getScoreboardName */
    public String m_6302_() {
        return m_7755_().getString();
    }

    /** sendMessage: entities other than players ignore it */
    public void m_6352_(Component message, UUID sender) {
    }

    /** discard: removes the entity from its level */
    public void m_146870_() {
        if (f_19853_ != null) f_19853_.entities().remove(this);
    }
}
