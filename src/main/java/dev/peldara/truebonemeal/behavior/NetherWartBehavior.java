/*
 * Advances nether wart one age step per bone meal and keeps its other state properties by using
 * setValue. canGrow accepts only nether wart below age 3, and grow repeats the age check. So a
 * wart at age 2 becomes 3, and a wart at age 3 is declined with no sound or particles.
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
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Nether wart ages by one step per use, up to 3. */
public class NetherWartBehavior implements GrowthBehavior {
    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        return state.getBlock() instanceof NetherWartBlock && state.getValue(NetherWartBlock.AGE) < 3;
    }

    @Override
    public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        int age = state.getValue(NetherWartBlock.AGE);
        if (age >= 3) return false;
        level.setBlock(pos, state.setValue(NetherWartBlock.AGE, age + 1), Block.UPDATE_ALL);
        // Pitch is 0.9 plus nextFloat times 0.2, so it falls between 0.9 and just under 1.1.
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        BoneMealHandler.addBoneMealParticles(level, pos, random);
        return true;
    }
}
