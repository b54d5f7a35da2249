// Stand-in for the host (Minecraft): the chorus plant, joined on each side it names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class ChorusPlantBlock extends Block {
    public static final Property<Boolean> DOWN = Property.bool("down");
    public static final Property<Boolean> EAST = Property.bool("east");
    public static final Property<Boolean> NORTH = Property.bool("north");
    public static final Property<Boolean> SOUTH = Property.bool("south");
    public static final Property<Boolean> UP = Property.bool("up");
    public static final Property<Boolean> WEST = Property.bool("west");

    public ChorusPlantBlock(String id) {
        super(id, false, DOWN, EAST, NORTH, SOUTH, UP, WEST);
    }
}
