// Stand-in for the host (Minecraft): a block type and the properties its states carry.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public static final int UPDATE_ALL = 3;

    private final String id;
    private final boolean solid;
    private final List<Property<?>> properties;
    private final BlockState defaultState;

    /** Each property starts at its first value. */
    public Block(String id, boolean solid, Property<?>... properties) {
        this.id = id;
        this.solid = solid;
        this.properties = List.of(properties);
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
        this.defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public List<Property<?>> getProperties() {
        return properties;
    }

    /** A full block; air, water and plants are not. */
    public boolean isSolid() {
        return solid;
    }

    @Override public String toString() {
        return id;
    }
}
