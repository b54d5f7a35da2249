// Stand-in for the host (Minecraft): the items the mod and the start name, by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class Items {
    private static final Map<String, Item> BY_ID = new HashMap<>();

    public static final Item AIR = register("air");
    public static final Item BONE_MEAL = register("bone_meal");

    private static Item register(String name) {
        Item item = new Item("minecraft:" + name);
        BY_ID.put(item.id(), item);
        return item;
    }

    /** Takes the id with or without its namespace. */
    public static Item byId(String id) {
        Item item = BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
        if (item == null) throw new IllegalArgumentException("unknown item: " + id);
        return item;
    }
}
