// Stand-in for the host (Minecraft): an item type.
package net.minecraft.world.item;

public record Item(String id) {
    @Override public String toString() {
        return id;
    }
}
