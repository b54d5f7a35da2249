// Stand-in for the host (Minecraft): the half of a two-block plant.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { LOWER, UPPER }
