// Stand-in for the host (Minecraft): a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(Set<Block> tag) {
        return tag.contains(block);
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return block.isSolid();
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        check(property);
        return (T) values.get(property);
    }

    /** A new state; the property must be the block's and the value one it allows. */
    public <T> BlockState setValue(Property<T> property, T value) {
        check(property);
        if (!property.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set " + property.getName() + " to " + value + " on " + block);
        // Minecraft hands back one shared state for each set of values, so equal states are the
        // same object; this stub builds a new one on every call and does not override equals.
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    private void check(Property<?> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException(block + " has no property " + property.getName());
    }

    /** As the game prints it: minecraft:nether_wart[age=2]. */
    @Override public String toString() {
        if (values.isEmpty()) return block.toString();
        StringJoiner props = new StringJoiner(",", "[", "]");
        values.forEach((p, v) -> props.add(p.getName() + "=" + Property.valueName(v)));
        return block + props.toString();
    }
}
