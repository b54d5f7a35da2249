/*
 * Bone meal on podzol grows a fern on top, turns a nearby dirt-type block into podzol, or does
 * both, using the same coin flips as the mycelium behaviour. When the block above is air there is
 * a 50% chance to plant. If two blocks above are air as well, 30% of those plantings become a
 * two-block large fern; otherwise a single fern is placed. The dirt conversion always runs if
 * nothing was planted and half the time otherwise. canGrow accepts either air above or a hit from
 * findDirt.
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/** Podzol: grow fern/large fern on top, or spread to nearby dirt, like mycelium does. */
public class PodzolBehavior implements GrowthBehavior {
    @Override public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (!state.is(Blocks.PODZOL)) return false;
        return level.getBlockState(pos.above()).isAir() || findDirt(level, pos) != null;
    }

    @Override public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        boolean did = false;
        if (level.getBlockState(pos.above()).isAir() && random.nextBoolean()) {
            // With two air blocks above, a large fern appears on 0.5 × 0.30 = 15% of uses.
            if (level.getBlockState(pos.above(2)).isAir() && random.nextInt(100) < 30) {
                // Both halves are set explicitly, lower first and then upper, to form the
                // two-block fern; particles show only at the lower half.
                level.setBlock(pos.above(), Blocks.LARGE_FERN.defaultBlockState().setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER), Block.UPDATE_ALL);
                level.setBlock(pos.above(2), Blocks.LARGE_FERN.defaultBlockState().setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
                BoneMealHandler.addBoneMealParticles(level, pos.above(), random);
            } else {
                level.setBlock(pos.above(), Blocks.FERN.defaultBlockState(), Block.UPDATE_ALL);
                BoneMealHandler.addBoneMealParticles(level, pos.above(), random);
            }
            did = true;
        }
        BlockPos dirt = findDirt(level, pos);
        // If a fern was planted, the spread needs its own 50% flip; otherwise it runs whenever
        // dirt is found.
        if (dirt != null && (!did || random.nextBoolean())) {
            level.setBlock(dirt, Blocks.PODZOL.defaultBlockState(), Block.UPDATE_ALL);
            BoneMealHandler.addBoneMealParticles(level, dirt, random);
            did = true;
        }
        if (!did) return false;
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        return true;
    }

    private BlockPos findDirt(ServerLevel level, BlockPos center) {
        for (int i = 0; i < 8; i++) {
            // Offsets are -1..1 on each axis with up to 8 random tries, so a dirt block that is
            // present can still be missed.
            BlockPos p = center.offset(level.getRandom().nextInt(3) - 1, level.getRandom().nextInt(3) - 1, level.getRandom().nextInt(3) - 1);
            BlockState s = level.getBlockState(p);
            if (s.is(Blocks.DIRT) || s.is(Blocks.GRASS_BLOCK) || s.is(Blocks.COARSE_DIRT)) return p;
        }
        return null;
    }
}
