// Stand-in for the host (Minecraft): sounds are only counted, so an event is its id.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String BONE_MEAL_USE = "minecraft:item.bone_meal.use";
}
