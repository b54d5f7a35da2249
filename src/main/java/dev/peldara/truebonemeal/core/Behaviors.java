/*
 * Holds the ordered list of growth rules; BehaviorsBootstrap fills it, and BoneMealHandler walks
 * it in insertion order on each use.
 */
package dev.peldara.truebonemeal.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public final class Behaviors {
    /**
     * id is the config key, and defaultChance applies only while the config has no entry for that
     * id.
     */
    public record Entry(String id, Predicate<BlockState> matcher, GrowthBehavior behavior, double defaultChance) {}
    private static final List<Entry> ENTRIES = new ArrayList<>();

    public static void add(String id, Predicate<BlockState> matcher, GrowthBehavior behavior) {
        // When no chance is given, it defaults to 1.0.
        add(id, matcher, behavior, 1.0);
    }

    public static void add(String id, Predicate<BlockState> matcher, GrowthBehavior behavior, double defaultChance) {
        ENTRIES.add(new Entry(id, matcher, behavior, defaultChance));
    }

    public static List<Entry> all() {
        return ENTRIES;
    }
}
