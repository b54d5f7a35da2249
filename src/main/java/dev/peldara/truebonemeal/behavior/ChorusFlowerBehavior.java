/*
 * Grows a chorus flower by one block: the flower's position becomes a chorus plant, and a new
 * flower one age higher is placed above it. canGrow requires an age below 5, air above, and a
 * chorus plant, chorus flower or end stone below. grow checks the age and the air again but not
 * the support. After placing, connectedPlantState builds the plant's six connection flags from its
 * real neighbours, and fixPlant applies that again to the new plant and to the block below.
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
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.ChorusPlantBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Grows a chorus flower upward one block at a time, laying a new chorus-plant behind it. */
public class ChorusFlowerBehavior implements GrowthBehavior {
    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (!(state.getBlock() instanceof ChorusFlowerBlock)) return false;
        if (state.getValue(ChorusFlowerBlock.AGE) >= 5) return false; // already fully aged
        if (!level.getBlockState(pos.above()).isAir()) return false; // no room above
        BlockState below = level.getBlockState(pos.below());
        return below.is(Blocks.CHORUS_PLANT) || below.is(Blocks.CHORUS_FLOWER) || below.is(Blocks.END_STONE);
    }

    @Override
    public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        int age = state.getValue(ChorusFlowerBlock.AGE);
        if (age >= 5 || !level.getBlockState(pos.above()).isAir()) return false;

        // The old flower becomes (the right kind of) chorus plant; a new flower, one age older, sits on top.
        BlockPos growPos = pos.above();
        // This is set while the block above is still air, so its UP flag comes out false;
        // fixPlant(pos) corrects it once the flower exists.
        level.setBlock(pos, connectedPlantState(level, pos), Block.UPDATE_ALL);
        // Example: an age-2 flower leaves a plant with an age-3 flower above it; an age-4 flower
        // yields age 5, which canGrow then refuses, so age never passes 5 here.
        level.setBlock(growPos, Blocks.CHORUS_FLOWER.defaultBlockState().setValue(ChorusFlowerBlock.AGE, age + 1), Block.UPDATE_ALL);

        // Re-fit the connections now the plant has gained a neighbour.
        fixPlant(level, pos);
        // Only a chorus plant below is rewritten; end stone or a flower there is left as it is,
        // because fixPlant checks the block type first.
        fixPlant(level, pos.below());

        level.playSound(null, growPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        BoneMealHandler.addBoneMealParticles(level, growPos, random);
        return true;
    }

    private static void fixPlant(ServerLevel level, BlockPos pos) {
        if (level.getBlockState(pos).is(Blocks.CHORUS_PLANT))
            level.setBlock(pos, connectedPlantState(level, pos), Block.UPDATE_ALL);
    }

    /** The chorus plant that connects to exactly the chorus blocks around {@code pos}. */
    private static BlockState connectedPlantState(ServerLevel level, BlockPos pos) {
        BlockState s = Blocks.CHORUS_PLANT.defaultBlockState();
        s = s.setValue(ChorusPlantBlock.UP, isChorus(level, pos.above()));
        // DOWN also connects to end stone, the base a chorus plant can stand on.
        s = s.setValue(ChorusPlantBlock.DOWN, isChorus(level, pos.below()) || level.getBlockState(pos.below()).is(Blocks.END_STONE));
        s = s.setValue(ChorusPlantBlock.NORTH, isChorus(level, pos.north()));
        s = s.setValue(ChorusPlantBlock.SOUTH, isChorus(level, pos.south()));
        s = s.setValue(ChorusPlantBlock.EAST, isChorus(level, pos.east()));
        s = s.setValue(ChorusPlantBlock.WEST, isChorus(level, pos.west()));
        return s;
    }

    /**
     * Flowers count as chorus too, so a plant links to a flower beside or above it.
     */
    private static boolean isChorus(ServerLevel level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        return s.is(Blocks.CHORUS_PLANT) || s.is(Blocks.CHORUS_FLOWER);
    }
}
