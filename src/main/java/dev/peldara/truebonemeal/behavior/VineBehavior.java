/*
 * Extends a hanging vine one block downward when bone meal hits any vine in the column. bottomOf
 * walks down through consecutive vines, and both canGrow and grow need air just under that bottom
 * block.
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

public class VineBehavior implements GrowthBehavior {

    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (!state.is(Blocks.VINE)) return false;
        BlockPos bottom = bottomOf(level, pos);
        // There is no length limit: a column keeps growing while there is air below it.
        return level.getBlockState(bottom.below()).isAir();
    }

    @Override
    public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        BlockPos growPos = bottomOf(level, pos).below();
        if (!level.getBlockState(growPos).isAir()) return false;
        // The clicked vine's full state is copied, so the new block takes its face attachments
        // even if the lower blocks of the column differ.
        level.setBlock(growPos, state, Block.UPDATE_ALL);
        level.playSound(null, growPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS,
                1.0f, 0.9f + random.nextFloat() * 0.2f);
        BoneMealHandler.addBoneMealParticles(level, growPos, random);
        return true;
    }

    private static BlockPos bottomOf(ServerLevel level, BlockPos pos) {
        BlockPos bottom = pos;
        while (level.getBlockState(bottom.below()).is(Blocks.VINE)) bottom = bottom.below();
        return bottom;
    }
}
