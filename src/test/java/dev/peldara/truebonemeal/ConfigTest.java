/*
 * Checks that each field of the config file steers a behaviour: a disabled vine, nether wart with
 * 0 stages, sugar cane with chance 0, and cactus with only a chance set, so its other fields keep
 * their defaults. A last test writes a malformed file and checks it survives a load and a save
 * unchanged.
 */
package dev.peldara.truebonemeal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.peldara.truebonemeal.core.ModConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionResult;

class ConfigTest extends HostTest {
    @BeforeAll static void startMod() throws Exception {
        start("""
                {"vine": {"enabled": false, "chance": 1.0},
                 "nether_wart": {"stages": 0, "chance": 1.0},
                 "sugar_cane": {"chance": 0.0},
                 "cactus": {"chance": 1.0}}""");
    }

    /**
     * A disabled entry makes the use pass: no bone meal is spent (64 left), and no vine appears at
     * y=4.
     */
    @Test void turnsADisabledEntryOff() {
        set(0, 5, 0, "vine");
        assertEquals(InteractionResult.PASS, use(0, 5, 0));
        assertEquals(64, held());
        assertEquals("minecraft:air", get(0, 4, 0));
    }

    /** Both uses are accepted and spend bone meal: one never rolls its chance, one never tries to grow. */
    @Test void readsStagesAndChanceFromTheFile() {
        set(0, 0, 0, "nether_wart");
        set(2, 0, 0, "sand");
        set(2, 1, 0, "sugar_cane");
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals(InteractionResult.SUCCESS, use(2, 1, 0));
        // Two accepted uses from 64 leave 62, yet the wart stays at age 0 and no cane appears at
        // y=2.
        assertEquals(62, held());
        assertEquals("minecraft:nether_wart[age=0]", get(0, 0, 0));
        assertEquals("minecraft:air", get(2, 2, 0));
    }

    @Test void keepsDefaultsForAbsentFields() {
        ModConfig.Entry cactus = ModConfig.get("cactus");
        // Only chance is in the file for cactus, so enabled and dispenser stay true and stages
        // stays 1.
        assertTrue(cactus.enabled && cactus.dispenser);
        assertEquals(1, cactus.stages);
        assertEquals(1.0, cactus.chance);
        set(0, 0, 0, "sand");
        set(0, 1, 0, "cactus");
        // One stage grows the cactus by exactly one block, to y=2.
        use(0, 1, 0);
        assertEquals("minecraft:cactus", get(0, 2, 0));
    }

    /** A file with a syntax error is kept for the user to mend: neither the load nor a later save writes over it. */
    @Test void leavesAFileThatDoesNotParse() throws Exception {
        String broken = "{\"cactus\": {\"enabled\": false},}";
        // The config is loaded from the file's folder, the same folder that configFile resolves
        // against.
        Files.writeString(configFile(), broken);
        ModConfig.load(configFile().getParent());
        ModConfig.save();
        assertEquals(broken, Files.readString(configFile()));
    }
}
