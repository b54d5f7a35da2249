/*
 * Runs bone meal through the registered growth rules, both for a player's use and for dispensers.
 * tryGrowAt tries the rules in registry order, reads each rule's config, and reports one of three
 * outcomes; callers treat anything other than NONE as a reason to consume an item. The behaviors
 * also call addBoneMealParticles for visual feedback.
 */
package dev.peldara.truebonemeal.core;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class BoneMealHandler {

    /**
     * NONE means no rule was eligible, USED means a rule was eligible but nothing grew, and GREW
     * means a block changed.
     */
    public static final int NONE = 0;
    public static final int USED = 1;
    public static final int GREW = 2;

    public static InteractionResult onPlayerUse(ServerLevel level, Player player,
                                                InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.is(Items.BONE_MEAL)) {
            return InteractionResult.PASS;
        }
        int result = tryGrowAt(level, hit.getBlockPos(), false);
        // Returning PASS leaves the click to the game's normal handling.
        if (result == NONE) {
            return InteractionResult.PASS;
        }
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        // A USED result also ends here, so a failed chance roll still spends the bone meal.
        return InteractionResult.SUCCESS;
    }

    public static int tryGrowAt(ServerLevel level, BlockPos pos, boolean viaDispenser) {
        BlockState state = level.getBlockState(pos);
        int outcome = NONE;
        for (Behaviors.Entry entry : Behaviors.all()) {
            if (!entry.matcher().test(state)) continue;
            // For an id the file lacks, get also creates a default entry in memory.
            ModConfig.Entry cfg = ModConfig.get(entry.id(), entry.defaultChance());
            if (!cfg.enabled) continue;
            if (viaDispenser && !cfg.dispenser) continue;
            if (!entry.behavior().canGrow(level, pos, state, level.getRandom())) continue;

            outcome = USED;
            // nextFloat is always below 1, so a chance of 1.0 always passes; with 0.85, a roll of
            // 0.9 skips to the next rule while 0.5 goes on.
            if (level.getRandom().nextFloat() > cfg.chance) continue;

            boolean grown = false;
            // The loop stops at the first successful grow, so stages only sets how many failed
            // attempts are retried; with stages at 0 or less there is no attempt and the result
            // stays USED.
            for (int i = 0; i < cfg.stages && !grown; i++) {
                grown |= entry.behavior().grow(level, pos, state, level.getRandom(), cfg);
            }
            // If every attempt fails, later matching rules still get their turn.
            if (grown) return GREW;
        }
        return outcome;
    }

    public static void addBoneMealParticles(ServerLevel level, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 15; i++) {
            double x = pos.getX() + random.nextDouble();
            double y = pos.getY() + random.nextDouble();
            double z = pos.getZ() + random.nextDouble();
            double xSpeed = random.nextDouble() * 0.4 - 0.2;
            double ySpeed = random.nextDouble() * 0.4;
            double zSpeed = random.nextDouble() * 0.4 - 0.2;
            // With a count of 0, sendParticles sends one particle and uses the three offsets as
            // its motion, here up to 0.2 sideways and 0.4 upward.
            level.sendParticles(ParticleTypes.COMPOSTER,
                    x, y, z, 0, xSpeed, ySpeed, zSpeed, 1.0);
        }
    }
}
