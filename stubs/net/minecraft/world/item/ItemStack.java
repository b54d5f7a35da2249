// Stand-in for the host (Minecraft): a count of one item; an empty stack is no item.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item item) {
        return count > 0 && this.item == item;
    }

    public void shrink(int n) {
        count -= n;
    }

    public int getCount() {
        return count;
    }

    @Override public String toString() {
        return count + " " + item;
    }
}
