// Stand-in for the host (Minecraft): a named block-state property and the values it allows.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

public final class Property<T> {
    private final String name;
    private final List<T> values;

    public Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public static Property<Integer> integer(String name, int min, int max) {
        return new Property<>(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static Property<Boolean> bool(String name) {
        return new Property<>(name, List.of(false, true));
    }

    public String getName() {
        return name;
    }

    public List<T> getPossibleValues() {
        return values;
    }

    /** A value as a state prints it: 2, true, north. */
    public static String valueName(Object value) {
        return value.toString().toLowerCase(Locale.ROOT);
    }
}
