// Stand-in for the host (Minecraft): a tag is the set of its blocks.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final Set<Block> FLOWERS = Set.of(Blocks.DANDELION, Blocks.POPPY);
    public static final Set<Block> CORAL_BLOCKS = Set.of(Blocks.TUBE_CORAL_BLOCK, Blocks.BRAIN_CORAL_BLOCK,
            Blocks.BUBBLE_CORAL_BLOCK, Blocks.FIRE_CORAL_BLOCK, Blocks.HORN_CORAL_BLOCK);
}
