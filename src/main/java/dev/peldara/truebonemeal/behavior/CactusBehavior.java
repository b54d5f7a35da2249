/*
 * Lets bone meal add one cactus block on top of a cactus column. canGrow and grow both go through
 * the static canGrowAt and growAt, which CactusSandBehavior also calls, so the height and
 * clearance rules live in one place. topOf climbs from any cactus in the column to its highest
 * block, and heightOf counts downward from there. growAt checks canGrowAt again before placing,
 * then plays the bone-meal sound and shows particles.
 */
package dev.peldara.truebonemeal.behavior;

import dev.peldara.truebonemeal.core.BoneMealHandler;
import dev.peldara.truebonemeal.core.GrowthBehavior;
import dev.peldara.truebonemeal.core.ModConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Cactus grows at most 3 tall, only on a top whose new block has no solid horizontal neighbours. */
public class CactusBehavior implements GrowthBehavior {
    @Override public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        return state.getBlock() == Blocks.CACTUS && canGrowAt(level, pos);
    }

    @Override public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        return growAt(level, pos, random);
    }

    /**
     * cactusPos may be any block of the column; the checks always apply to the block above its
     * top.
     */
    public static boolean canGrowAt(ServerLevel level, BlockPos cactusPos) {
        BlockPos top = topOf(level, cactusPos);
        BlockPos growPos = top.above();
        if (!level.getBlockState(growPos).isAir()) return false;
        // heightOf counts the top itself, so a column of 2 passes (2 < 3) and grows to 3, while a
        // column of 3 is refused.
        if (heightOf(level, top) >= 3) return false;
        // Only the four sides of the new block are tested; a solid block on any side blocks
        // growth.
        for (Direction dir : Direction.Plane.HORIZONTAL)
            if (level.getBlockState(growPos.relative(dir)).isSolid()) return false;
        return true;
    }

    public static boolean growAt(ServerLevel level, BlockPos cactusPos, RandomSource random) {
        if (!canGrowAt(level, cactusPos)) return false;
        // topOf is run again because canGrowAt returns only a boolean, not the position it found.
        BlockPos growPos = topOf(level, cactusPos).above();
        level.setBlock(growPos, Blocks.CACTUS.defaultBlockState(), Block.UPDATE_ALL);
        // Pitch is 0.9 plus nextFloat times 0.2, so it lies between 0.9 and just under 1.1.
        level.playSound(null, growPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        BoneMealHandler.addBoneMealParticles(level, growPos, random);
        return true;
    }

    private static BlockPos topOf(ServerLevel level, BlockPos pos) {
        BlockPos top = pos;
        while (level.getBlockState(top.above()).is(Blocks.CACTUS)) top = top.above();
        return top;
    }

    private static int heightOf(ServerLevel level, BlockPos top) {
        int h = 1;
        BlockPos p = top;
        while (level.getBlockState(p.below()).is(Blocks.CACTUS)) { h++; p = p.below(); }
        return h;
    }
}
