/*
 * Bone meal on mycelium plants a mushroom on top, turns a nearby dirt-type block into mycelium, or
 * does both. canGrow accepts air above or a hit from findDirt. grow places a red or brown mushroom
 * with a 50% chance when the space above is air. The dirt conversion always runs if no mushroom
 * was placed and half the time otherwise.
 */
package dev.peldara.truebonemeal.behavior;

import dev.peldara.truebonemeal.core.BoneMealHandler;
import dev.peldara.truebonemeal.core.GrowthBehavior;
import dev.peldara.truebonemeal.core.ModConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Mycelium: grow a mushroom on top or spread to nearby dirt. */
public class MyceliumBehavior implements GrowthBehavior {
    @Override public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (!state.is(Blocks.MYCELIUM)) return false;
        // findDirt is random, so canGrow may find dirt that grow's own later search misses; with
        // no air above, grow then returns false.
        return level.getBlockState(pos.above()).isAir() || findDirt(level, pos) != null;
    }

    @Override public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        boolean did = false;
        if (level.getBlockState(pos.above()).isAir() && random.nextBoolean()) {
            level.setBlock(pos.above(), random.nextBoolean() ? Blocks.RED_MUSHROOM.defaultBlockState() : Blocks.BROWN_MUSHROOM.defaultBlockState(), Block.UPDATE_ALL);
            BoneMealHandler.addBoneMealParticles(level, pos.above(), random);
            did = true;
        }
        BlockPos dirt = findDirt(level, pos);
        // With a mushroom placed, the spread needs a second coin flip, so both happen together on
        // a quarter of tries where above is air and dirt is found.
        if (dirt != null && (!did || random.nextBoolean())) {
            level.setBlock(dirt, Blocks.MYCELIUM.defaultBlockState(), Block.UPDATE_ALL);
            BoneMealHandler.addBoneMealParticles(level, dirt, random);
            did = true;
        }
        if (!did) return false;
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        return true;
    }

    private BlockPos findDirt(ServerLevel level, BlockPos center) {
        for (int i = 0; i < 8; i++) {
            // Each axis offset is -1, 0 or 1, covering the 26 neighbours and the centre. It draws
            // from the level's random, not from the one passed to grow.
            BlockPos p = center.offset(level.getRandom().nextInt(3) - 1, level.getRandom().nextInt(3) - 1, level.getRandom().nextInt(3) - 1);
            BlockState s = level.getBlockState(p);
            if (s.is(Blocks.DIRT) || s.is(Blocks.GRASS_BLOCK) || s.is(Blocks.COARSE_DIRT)) return p;
        }
        return null;
    }
}
