// Stand-in for the host (Minecraft): the dispenser, facing any of six directions, and what it does
// with each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.properties.Property;

public class DispenserBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing", List.of(Direction.values()));
    /** Read by the start when a dispenser fires. */
    public static final Map<Item, DispenseItemBehavior> BEHAVIORS = new HashMap<>();

    public DispenserBlock(String id) {
        super(id, true, FACING);
    }

    public static void registerBehavior(Item item, DispenseItemBehavior behavior) {
        BEHAVIORS.put(item, behavior);
    }
}
