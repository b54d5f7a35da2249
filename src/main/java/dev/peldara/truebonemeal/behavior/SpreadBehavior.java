/*
 * Places blocks at random nearby positions that pass a test given by the caller. Each block is
 * either a copy of the clicked block or one made by a supplied function. canGrow succeeds when
 * findSpot finds a valid position within 8 tries. grow picks a target between 1 and count, then
 * calls findSpot again and again until it reaches the target or a search fails.
 */
package dev.peldara.truebonemeal.behavior;

import dev.peldara.truebonemeal.core.BoneMealHandler;
import dev.peldara.truebonemeal.core.GrowthBehavior;
import dev.peldara.truebonemeal.core.ModConfig;

import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Generic bone-meal spreader: places between 1 and {@code count} blocks at random
 * spots within {@code radius} of the source.
 */
public class SpreadBehavior implements GrowthBehavior {
    private final int radius;
    private final int count;
    private final boolean sameAsSource;
    private final BiPredicate<ServerLevel, BlockPos> spot;   // where it may go
    private final Function<RandomSource, BlockState> result;  // what to place (ignored when sameAsSource)

    public SpreadBehavior(int radius, int count, boolean sameAsSource,
                          BiPredicate<ServerLevel, BlockPos> spot,
                          Function<RandomSource, BlockState> result) {
        this.radius = radius;
        this.count = count;
        this.sameAsSource = sameAsSource;
        this.spot = spot;
        this.result = result;
    }

    @Override public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        return findSpot(level, pos, random) != null;
    }

    @Override public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        // count must be positive for nextInt; for example, count 3 gives a target of 1, 2 or 3.
        int target = 1 + random.nextInt(count);
        int placed = 0;
        // Every pass either places a block or breaks, so the loop ends after at most target
        // passes.
        for (int attempt = 0; attempt < target * 4 && placed < target; attempt++) {
            BlockPos spotPos = findSpot(level, pos, random);
            if (spotPos == null) break;
            // sameAsSource copies the clicked state, properties included; otherwise result is
            // asked for a fresh state for each block.
            level.setBlock(spotPos, sameAsSource ? state : result.apply(random), Block.UPDATE_ALL);
            BoneMealHandler.addBoneMealParticles(level, spotPos, random);
            placed++;
        }
        if (placed == 0) return false;
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        return true;
    }

    /** A random position near {@code center} where the spread condition holds, or null. */
    private BlockPos findSpot(ServerLevel level, BlockPos center, RandomSource random) {
        for (int i = 0; i < 8; i++) {
            // Horizontal offsets span -radius..radius and vertical ones -1..1; for example, radius
            // 2 gives a 5×3×5 box, centre included.
            BlockPos p = center.offset(random.nextInt(radius * 2 + 1) - radius, random.nextInt(3) - 1, random.nextInt(radius * 2 + 1) - radius);
            if (spot.test(level, p)) return p;
        }
        return null;
    }
}
