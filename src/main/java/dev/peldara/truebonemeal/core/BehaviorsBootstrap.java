/*
 * Registers every growth rule with its block matcher and default success chance, then makes sure
 * each id has a config entry and writes the config. BoneMealHandler tries the rules in
 * registration order, so if two matchers accept the same state, the earlier rule gets the first
 * attempt. This must run after ModConfig.load: load sets the file path and fills in saved values,
 * so the defaults created here only fill gaps, and the save below has a path to write to.
 */
package dev.peldara.truebonemeal.core;

import dev.peldara.truebonemeal.behavior.CactusBehavior;
import dev.peldara.truebonemeal.behavior.CactusSandBehavior;
import dev.peldara.truebonemeal.behavior.ChorusFlowerBehavior;
import dev.peldara.truebonemeal.behavior.CoralBlockBehavior;
import dev.peldara.truebonemeal.behavior.DeadCoralBehavior;
import dev.peldara.truebonemeal.behavior.MyceliumBehavior;
import dev.peldara.truebonemeal.behavior.NetherWartBehavior;
import dev.peldara.truebonemeal.behavior.PodzolBehavior;
import dev.peldara.truebonemeal.behavior.SpreadBehavior;
import dev.peldara.truebonemeal.behavior.StemBehavior;
import dev.peldara.truebonemeal.behavior.SugarCaneBehavior;
import dev.peldara.truebonemeal.behavior.VineBehavior;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class BehaviorsBootstrap {

    public static void registerAll() {
        // These chance values are only defaults; a saved config entry for the id takes precedence.
        Behaviors.add("sugar_cane", state -> state.is(Blocks.SUGAR_CANE),
                new SugarCaneBehavior(), 0.85);
        Behaviors.add("cactus", state -> state.is(Blocks.CACTUS),
                new CactusBehavior(), 0.85);
        // This rule matches sand and red sand, not a plant, so it fires when bone meal hits the
        // sand itself.
        Behaviors.add("cactus_sand", state -> state.is(Blocks.SAND) || state.is(Blocks.RED_SAND),
                new CactusSandBehavior(), 0.85);
        Behaviors.add("nether_wart", state -> state.is(Blocks.NETHER_WART),
                new NetherWartBehavior(), 0.85);
        Behaviors.add("chorus_flower", state -> state.is(Blocks.CHORUS_FLOWER),
                new ChorusFlowerBehavior(), 0.8);
        Behaviors.add("pumpkin_stem", state -> state.is(Blocks.PUMPKIN_STEM),
                new StemBehavior(Blocks.PUMPKIN, Blocks.ATTACHED_PUMPKIN_STEM), 0.8);
        Behaviors.add("melon_stem", state -> state.is(Blocks.MELON_STEM),
                new StemBehavior(Blocks.MELON, Blocks.ATTACHED_MELON_STEM), 0.8);
        Behaviors.add("vine", state -> state.is(Blocks.VINE),
                new VineBehavior(), 0.85);
        Behaviors.add("mycelium", state -> state.is(Blocks.MYCELIUM),
                new MyceliumBehavior(), 0.85);
        Behaviors.add("podzol", state -> state.is(Blocks.PODZOL),
                new PodzolBehavior(), 0.85);
        // The lambda tests a target spot: air there, with a grass block under it.
        Behaviors.add("flowers", state -> state.is(BlockTags.FLOWERS),
                new SpreadBehavior(2, 3, true,
                        (level, p) -> level.getBlockState(p).isAir()
                                && level.getBlockState(p.below()).is(Blocks.GRASS_BLOCK),
                        null), 0.7);
        Behaviors.add("dead_bush", state -> state.is(Blocks.DEAD_BUSH),
                new SpreadBehavior(2, 2, true,
                        (level, p) -> level.getBlockState(p).isAir()
                                && (level.getBlockState(p.below()).is(Blocks.SAND)
                                    || level.getBlockState(p.below()).is(Blocks.RED_SAND)),
                        null), 0.7);
        // Lily pads need air above a water source block; flowing water is a water block but fails
        // the isSource check.
        Behaviors.add("lily_pad", state -> state.is(Blocks.LILY_PAD),
                new SpreadBehavior(1, 2, true,
                        (level, p) -> level.getBlockState(p).isAir()
                                && level.getBlockState(p.below()).is(Blocks.WATER)
                                && level.getFluidState(p.below()).isSource(),
                        null), 0.75);
        Behaviors.add("coral_block", state -> state.is(BlockTags.CORAL_BLOCKS),
                new CoralBlockBehavior(), 0.8);
        // A method reference is used because the five dead coral blocks are listed one by one
        // instead of being tested by tag.
        Behaviors.add("dead_coral_block", BehaviorsBootstrap::isDeadCoralBlock,
                new DeadCoralBehavior(), 0.9);
        // Each id without a saved entry gets one with its default chance, so the file lists them all.
        for (Behaviors.Entry entry : Behaviors.all()) ModConfig.get(entry.id(), entry.defaultChance());
        // Writes the entries just added, so ids missing from an older file appear with their
        // defaults; if load could not read the file, save does nothing and the file is left alone.
        ModConfig.save();
    }

    private static boolean isDeadCoralBlock(BlockState state) {
        return state.is(Blocks.DEAD_TUBE_CORAL_BLOCK)
                || state.is(Blocks.DEAD_BRAIN_CORAL_BLOCK)
                || state.is(Blocks.DEAD_BUBBLE_CORAL_BLOCK)
                || state.is(Blocks.DEAD_FIRE_CORAL_BLOCK)
                || state.is(Blocks.DEAD_HORN_CORAL_BLOCK);
    }
}
