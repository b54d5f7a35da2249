/*
 * Bone meal on a coral block puts coral into the water next to it. canGrow only asks whether any
 * of the six neighbours is water. grow draws up to six random directions and places at most two
 * pieces where it finds water. Water above gets either a copy of the source block or a waterlogged
 * coral fan. Water at a side gets a waterlogged wall fan, and water below gets nothing. fan and
 * wallFan map the source block to the fan of the same colour.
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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Bone meal on a living coral block encrusts adjacent water with the matching coral. */
public class CoralBlockBehavior implements GrowthBehavior {
    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        for (Direction dir : Direction.values())
            if (level.getBlockState(pos.relative(dir)).is(Blocks.WATER)) return true;
        return false;
    }

    @Override
    public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        int placed = 0;
        // Try a few random directions, placing at most two pieces of coral.
        for (int attempt = 0; attempt < 6 && placed < 2; attempt++) {
            Direction dir = Direction.values()[random.nextInt(6)];
            BlockPos p = pos.relative(dir);
            if (!level.getBlockState(p).is(Blocks.WATER)) continue;

            BlockState toPlace;
            // nextInt(100) yields 0..99, so 35 of 100 upward picks copy the source state,
            // properties included; the rest place a fan.
            if (dir == Direction.UP && random.nextInt(100) < 35) {
                toPlace = state; // the living coral block itself
            } else if (dir == Direction.UP) {
                toPlace = fan(state.getBlock()).defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true);
            } else {
                // FACING is set to the side direction itself, so the fan faces away from the
                // source block.
                Block wall = wallFan(state.getBlock());
                // A wall fan faces one of the four sides, so water below gets none.
                if (wall == null || dir == Direction.DOWN) continue;
                toPlace = wall.defaultBlockState()
                        .setValue(HorizontalDirectionalBlock.FACING, dir)
                        .setValue(BlockStateProperties.WATERLOGGED, true);
            }
            level.setBlock(p, toPlace, Block.UPDATE_ALL);
            BoneMealHandler.addBoneMealParticles(level, p, random);
            placed++;
        }
        // Particles were shown per placed block; the single sound plays only if at least one piece
        // went down.
        if (placed == 0) return false;
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F + random.nextFloat() * 0.2F);
        return true;
    }

    private static Block fan(Block coralBlock) {
        if (coralBlock == Blocks.BRAIN_CORAL_BLOCK) return Blocks.BRAIN_CORAL_FAN;
        if (coralBlock == Blocks.BUBBLE_CORAL_BLOCK) return Blocks.BUBBLE_CORAL_FAN;
        if (coralBlock == Blocks.FIRE_CORAL_BLOCK) return Blocks.FIRE_CORAL_FAN;
        if (coralBlock == Blocks.HORN_CORAL_BLOCK) return Blocks.HORN_CORAL_FAN;
        return Blocks.TUBE_CORAL_FAN; // tube coral block (and fallback)
    }

    /**
     * Same colour mapping as fan, but to the wall-mounted fans, with tube as the fallback.
     */
    private static Block wallFan(Block coralBlock) {
        if (coralBlock == Blocks.BRAIN_CORAL_BLOCK) return Blocks.BRAIN_CORAL_WALL_FAN;
        if (coralBlock == Blocks.BUBBLE_CORAL_BLOCK) return Blocks.BUBBLE_CORAL_WALL_FAN;
        if (coralBlock == Blocks.FIRE_CORAL_BLOCK) return Blocks.FIRE_CORAL_WALL_FAN;
        if (coralBlock == Blocks.HORN_CORAL_BLOCK) return Blocks.HORN_CORAL_WALL_FAN;
        return Blocks.TUBE_CORAL_WALL_FAN;
    }
}
