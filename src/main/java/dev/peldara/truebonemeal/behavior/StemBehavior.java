/*
 * Grows pumpkin and melon stems with bone meal. A stem below full age gains one age step. A
 * full-grown stem places its fruit on a free neighbouring block and turns into the attached stem
 * facing it. canGrow and grow both use findSpotDir, so they pick the same spot if the world has
 * not changed between the two calls.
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
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;

public class StemBehavior implements GrowthBehavior {
    /**
     * The fruit block placed beside the stem, and the attached-stem block that replaces the stem;
     * the bootstrap pairs pumpkin with the attached pumpkin stem and melon with the attached melon
     * stem.
     */
    private final Block fruit;
    private final Block attached;

    public StemBehavior(Block fruit, Block attached) {
        this.fruit = fruit;
        this.attached = attached;
    }

    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // Any non-stem state is refused here, and that is what lets grow read AGE without checking
        // the block type.
        if (!(state.getBlock() instanceof StemBlock)) return false;
        int age = state.getValue(StemBlock.AGE);
        // Age 7 is the top value, so a stem at 7 is eligible only while some side spot is free.
        return age < 7 || findSpotDir(level, pos) != null;
    }

    @Override
    public boolean grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random, ModConfig.Entry cfg) {
        int age = state.getValue(StemBlock.AGE);
        if (age < 7) {
            // One step per call: age 3 becomes 4.
            level.setBlock(pos, state.setValue(StemBlock.AGE, age + 1), Block.UPDATE_ALL);
        } else {
            // The spot is looked up again because it may have filled since canGrow ran; if none is
            // left, false is returned and no sound or particles play.
            Direction dir = findSpotDir(level, pos);
            if (dir == null) return false;
            BlockPos spot = pos.relative(dir);
            level.setBlock(spot, fruit.defaultBlockState(), Block.UPDATE_ALL);
            // The stem is set to face the fruit so it joins the block just placed.
            level.setBlock(pos, attached.defaultBlockState().setValue(
                    HorizontalDirectionalBlock.FACING, dir), Block.UPDATE_ALL);
            BoneMealHandler.addBoneMealParticles(level, spot, random);
        }
        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0f, 0.9f + random.nextFloat() * 0.2f);
        BoneMealHandler.addBoneMealParticles(level, pos, random);
        return true;
    }

    private Direction findSpotDir(ServerLevel level, BlockPos pos) {
        // The first horizontal direction in the plane's order that qualifies wins, so the fruit
        // side is fixed, not random.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos p = pos.relative(dir);
            BlockState below = level.getBlockState(p.below());
            // A spot needs air, with farmland, dirt, grass block or coarse dirt under it.
            if (level.getBlockState(p).isAir() && (below.is(Blocks.FARMLAND)
                    || below.is(Blocks.DIRT) || below.is(Blocks.GRASS_BLOCK)
                    || below.is(Blocks.COARSE_DIRT))) {
                return dir;
            }
        }
        return null;
    }
}
