// Stand-in for the host (Minecraft): properties shared by several blocks.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BlockStateProperties {
    public static final Property<Boolean> WATERLOGGED = Property.bool("waterlogged");
    public static final Property<DoubleBlockHalf> DOUBLE_BLOCK_HALF =
            new Property<>("half", List.of(DoubleBlockHalf.values()));
    /** A fluid's level; 0 is a source. */
    public static final Property<Integer> LEVEL = Property.integer("level", 0, 15);
}
