// Stand-in for the host (Minecraft): the chorus flower, aged 0 to 5.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class ChorusFlowerBlock extends Block {
    public static final Property<Integer> AGE = Property.integer("age", 0, 5);

    public ChorusFlowerBlock(String id) {
        super(id, false, AGE);
    }
}
