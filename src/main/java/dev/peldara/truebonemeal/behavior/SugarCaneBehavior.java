/*
 * Adds one sugar cane block on top of a cane column when bone meal hits any block in it, up to a
 * column of three. Both methods first climb to the column's top with topOf, and canGrow then
 * counts down from there with heightOf.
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

public class SugarCaneBehavior implements GrowthBehavior {

    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (state.getBlock() != Blocks.SUGAR_CANE) return false;
        BlockPos top = topOf(level, pos);
        // The height counts the top block and every cane below it. A column of two gives 2, which
        // is below 3, so one more block is allowed; a column of three gives 3 and is refused.
        return level.getBlockState(top.above()).isAir() && heightOf(level, top) < 3;
    }

    @Override
    public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        BlockPos growPos = topOf(level, pos).above();
        // grow does not check the height again and relies on canGrow having run first; the air
        // check keeps it from overwriting a block placed since then.
        if (!level.getBlockState(growPos).isAir()) return false;
        level.setBlock(growPos, Blocks.SUGAR_CANE.defaultBlockState(), Block.UPDATE_ALL);
        level.playSound(null, growPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS,
                1.0f, 0.9f + random.nextFloat() * 0.2f);
        BoneMealHandler.addBoneMealParticles(level, growPos, random);
        return true;
    }

    private static BlockPos topOf(ServerLevel level, BlockPos pos) {
        BlockPos top = pos;
        while (level.getBlockState(top.above()).is(Blocks.SUGAR_CANE)) top = top.above();
        return top;
    }

    private static int heightOf(ServerLevel level, BlockPos top) {
        int h = 1; BlockPos p = top;
        while (level.getBlockState(p.below()).is(Blocks.SUGAR_CANE)) { h++; p = p.below(); }
        return h;
    }
}
