/*
 * Fires bone meal through the dispenser behaviour the mod registers for the item, not through the
 * player's use. Vine is turned off for dispensers only, while nether wart and cactus always grow.
 */
package dev.peldara.truebonemeal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;

class DispenserTest extends HostTest {
    @BeforeAll static void startMod() throws Exception {
        start("{\"nether_wart\": {\"chance\": 1.0}, \"cactus\": {\"chance\": 1.0},"
                + " \"vine\": {\"chance\": 1.0, \"dispenser\": false}}");
    }

    /** Fires bone meal from a stack of 64 through the behaviour the mod registered; returns what is left. */
    int dispense(int x, int y, int z) {
        // Each call hands over a new stack of 64, so a returned 63 means one was spent and 64
        // means none was.
        return DispenserBlock.BEHAVIORS.get(Items.BONE_MEAL)
                .dispense(new BlockSource(level, new BlockPos(x, y, z)), new ItemStack(Items.BONE_MEAL, 64)).getCount();
    }

    /**
     * A dispenser facing north at z=1 faces the wart at z=0, since north is -z.
     */
    @Test void growsTheFacedBlock() {
        set(0, 0, 0, "nether_wart");
        set(0, 0, 1, "dispenser[facing=north]");
        assertEquals(63, dispense(0, 0, 1));
        assertEquals("minecraft:nether_wart[age=1]", get(0, 0, 0));
    }

    /**
     * Facing down from y=3, the dispenser faces air at y=2, so the cactus at y=1 is the block that
     * grows, filling y=2.
     */
    @Test void triesOneBlockLowerWhenFacingAir() {
        set(0, 0, 0, "sand");
        set(0, 1, 0, "cactus");
        set(0, 3, 0, "dispenser[facing=down]");
        assertEquals(63, dispense(0, 3, 0));
        assertEquals("minecraft:cactus", get(0, 2, 0));
    }

    /**
     * Dirt with air above gives no behaviour, so the stack comes back whole.
     */
    @Test void keepsTheStackWhenNothingApplies() {
        set(0, 0, 0, "dirt");
        set(0, 1, 0, "dispenser[facing=down]");
        assertEquals(64, dispense(0, 1, 0));
    }

    @Test void skipsAnEntryOffForDispensers() {
        set(0, 5, 0, "vine");
        set(0, 5, 1, "dispenser[facing=north]");
        // The whole stack returning and y=4 staying air show the vine entry's dispenser flag
        // blocks growth here.
        assertEquals(64, dispense(0, 5, 1));
        assertEquals("minecraft:air", get(0, 4, 0));
    }
}
