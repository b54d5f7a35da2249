// Stand-in for the host (Minecraft): the fluid in a block.
package net.minecraft.world.level.material;

public record FluidState(boolean isSource) {}
