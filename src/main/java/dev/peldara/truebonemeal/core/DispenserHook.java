/*
 * Makes dispensers apply bone meal through tryGrowAt, marked as a dispenser use so rules with
 * dispensing turned off are skipped.
 */
package dev.peldara.truebonemeal.core;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;

public final class DispenserHook {

    public static void install() {
        DispenserBlock.registerBehavior(Items.BONE_MEAL, (source, stack) -> {
            ServerLevel level = source.level();
            BlockPos pos = source.pos();
            Direction dir = level.getBlockState(pos).getValue(DispenserBlock.FACING);
            BlockPos target = pos.relative(dir);
            int result = BoneMealHandler.tryGrowAt(level, target, true);
            // If nothing was eligible and the block in front is air, the block under it is tried
            // instead.
            if (result == BoneMealHandler.NONE && level.getBlockState(target).isAir()) {
                result = BoneMealHandler.tryGrowAt(level, target.below(), true);
            }
            if (result != BoneMealHandler.NONE) {
                // A NONE result leaves the stack whole, and nothing else is tried.
                stack.shrink(1);
            }
            return stack;
        });
    }
}
