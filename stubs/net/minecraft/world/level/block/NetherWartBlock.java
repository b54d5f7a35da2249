// Stand-in for the host (Minecraft): nether wart, aged 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class NetherWartBlock extends Block {
    public static final Property<Integer> AGE = Property.integer("age", 0, 3);

    public NetherWartBlock(String id) {
        super(id, false, AGE);
    }
}
