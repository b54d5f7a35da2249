/*
 * Contract for one kind of growth: canGrow says whether the state may grow now, and grow changes
 * the world and reports whether it did.
 */
package dev.peldara.truebonemeal.core;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface GrowthBehavior {

    boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random);

    boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg);
}
