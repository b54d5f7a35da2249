/*
 * Checks how the player's use spends bone meal and when it passes: one item per accepted use in
 * survival, none in creative, and nothing when the block or the held item doesn't qualify.
 */
package dev.peldara.truebonemeal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class PlayerUseTest extends HostTest {
    @BeforeAll static void startMod() throws Exception {
        start("{\"nether_wart\": {\"chance\": 1.0}}");
    }

    @Test void spendsOneBoneMealOutsideCreativeAndNoneInCreative() {
        set(0, 0, 0, "nether_wart");
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals(63, held());
        // Creative mode is switched on for the same player, so the second accepted use leaves the
        // count at 63.
        player.getAbilities().instabuild = true;
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals(63, held());
        // Both uses count toward growth at chance 1.0, taking the wart from age 0 to 2.
        assertEquals("minecraft:nether_wart[age=2]", get(0, 0, 0));
    }

    @Test void passesWhenNoBehaviourAcceptsTheBlock() {
        set(0, 0, 0, "dirt");
        assertEquals(InteractionResult.PASS, use(0, 0, 0));
        // No behaviour accepts dirt, so the event passes and all 64 stay in hand.
        assertEquals(64, held());
    }

    @Test void passesWhenTheHandHoldsNoBoneMeal() {
        set(0, 0, 0, "nether_wart");
        // With air in hand the use passes before any growth, leaving the wart at its default age
        // 0.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.AIR, 1));
        assertEquals(InteractionResult.PASS, use(0, 0, 0));
        assertEquals("minecraft:nether_wart[age=0]", get(0, 0, 0));
    }
}
