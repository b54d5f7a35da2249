// Stand-in for the host (Minecraft): a player with one hand and a game mode.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public static class Abilities {
        /** Creative mode: nothing is spent. */
        public boolean instabuild;
    }

    private final Abilities abilities = new Abilities();
    private ItemStack held;

    public Player(ItemStack held) {
        this.held = held;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return held;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        held = stack;
    }

    public Abilities getAbilities() {
        return abilities;
    }
}
