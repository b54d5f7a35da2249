/*
 * Turns a dead coral block back into the living block of the same colour, in place. toLiving holds
 * the five dead-to-living pairs and returns null for anything else. canGrow is just that null
 * test; grow repeats it, replaces the block with the living block's default state, and then plays
 * the bone-meal sound and shows particles.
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

/** Dead coral blocks can be brought back to their living type with bone meal. */
public class DeadCoralBehavior implements GrowthBehavior {
    @Override public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        return toLiving(state.getBlock()) != null;
    }

    @Override public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        Block living = toLiving(state.getBlock());
        if (living == null) return false;
        // The default state is used, so no property of the dead block carries over.
        level.setBlock(pos, living.defaultBlockState(), Block.UPDATE_ALL);
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        BoneMealHandler.addBoneMealParticles(level, pos, random);
        return true;
    }

    private static Block toLiving(Block dead) {
        if (dead == Blocks.DEAD_TUBE_CORAL_BLOCK) return Blocks.TUBE_CORAL_BLOCK;
        if (dead == Blocks.DEAD_BRAIN_CORAL_BLOCK) return Blocks.BRAIN_CORAL_BLOCK;
        if (dead == Blocks.DEAD_BUBBLE_CORAL_BLOCK) return Blocks.BUBBLE_CORAL_BLOCK;
        if (dead == Blocks.DEAD_FIRE_CORAL_BLOCK) return Blocks.FIRE_CORAL_BLOCK;
        if (dead == Blocks.DEAD_HORN_CORAL_BLOCK) return Blocks.HORN_CORAL_BLOCK;
        // null marks a block with no living form, so both canGrow and grow decline it.
        return null;
    }
}
