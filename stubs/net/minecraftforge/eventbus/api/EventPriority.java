// Stand-in for Forge EventBus: listener priorities, highest first. Not the real code.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
