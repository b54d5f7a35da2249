/*
 * Sends bone meal used on the block under a cactus to the cactus above it. Both the check and the
 * growth go to CactusBehavior's static helpers at pos.above().
 */
package dev.peldara.truebonemeal.behavior;

import dev.peldara.truebonemeal.core.GrowthBehavior;
import dev.peldara.truebonemeal.core.ModConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Using bone meal on the sand below a cactus grows the cactus itself. */
public class CactusSandBehavior implements GrowthBehavior {
    @Override public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // The clicked block's own type is not checked; only a cactus directly above and canGrowAt
        // decide.
        return level.getBlockState(pos.above()).is(Blocks.CACTUS) && CactusBehavior.canGrowAt(level, pos.above());
    }

    @Override public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        return CactusBehavior.growAt(level, pos.above(), random);
    }
}
