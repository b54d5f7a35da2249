// Stand-in for the host (Minecraft): a world as a use-block listener sees it.
package net.minecraft.world.level;

public abstract class Level {}
