// Stand-in for the host (Minecraft): particles are only counted, so a type is its id.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String COMPOSTER = "minecraft:composter";
}
