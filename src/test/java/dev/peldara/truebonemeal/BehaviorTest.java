/*
 * Exercises each bone meal behaviour through the player's right click, with the config written
 * once before any test so every listed chance is 1.0 and growth no longer rests on a roll. Each
 * test gets a fresh level and a player holding 64 bone meal from HostTest. It places blocks with
 * set, fires the use event with use, and reads states back with get as the game prints them. The
 * PASS or SUCCESS result and the count left in hand show whether bone meal was spent.
 */
package dev.peldara.truebonemeal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionResult;

/** Each behaviour through the player's use, every chance set to 1.0 in the config file. */
class BehaviorTest extends HostTest {
    /**
     * Mycelium and podzol also get 30 stages, which the growsOrSpreads helper counts on.
     */
    @BeforeAll static void startMod() throws Exception {
        start("""
                {"sugar_cane": {"chance": 1.0}, "cactus": {"chance": 1.0}, "cactus_sand": {"chance": 1.0},
                 "nether_wart": {"chance": 1.0}, "chorus_flower": {"chance": 1.0}, "pumpkin_stem": {"chance": 1.0},
                 "vine": {"chance": 1.0}, "mycelium": {"chance": 1.0, "stages": 30},
                 "podzol": {"chance": 1.0, "stages": 30},
                 "flowers": {"chance": 1.0}, "dead_bush": {"chance": 1.0}, "lily_pad": {"chance": 1.0},
                 "coral_block": {"chance": 1.0}, "dead_coral_block": {"chance": 1.0}}""");
    }

    /**
     * Each plant starts one tall at y=1, so two accepted uses reach y=3, and the third use passes
     * with y=4 still air.
     */
    @Test void sugarCaneAndCactusStopAtThreeTall() {
        int x = 0;
        // Both plants share one sand-and-plant setup; x steps by 4 so the two columns never stand
        // beside each other.
        for (String plant : List.of("minecraft:sugar_cane", "minecraft:cactus")) {
            set(x, 0, 0, "sand");
            set(x, 1, 0, plant);
            assertEquals(InteractionResult.SUCCESS, use(x, 1, 0));
            assertEquals(InteractionResult.SUCCESS, use(x, 1, 0));
            assertEquals(InteractionResult.PASS, use(x, 1, 0));
            assertEquals(plant, get(x, 3, 0));
            assertEquals("minecraft:air", get(x, 4, 0));
            x += 4;
        }
        // 64 minus two accepted uses for each of the two plants gives 60; the PASS uses spend
        // nothing.
        assertEquals(60, held());
    }

    /**
     * The use is aimed at the sand, not the cactus, and still grows the cactus above it. Dirt at
     * (1, 3, 0) then sits beside the next free spot, (0, 3, 0), so the second use passes and that
     * spot stays air.
     */
    @Test void cactusGrowsThroughItsSandButNotBesideASolidBlock() {
        set(0, 0, 0, "sand");
        set(0, 1, 0, "cactus");
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals("minecraft:cactus", get(0, 2, 0));
        set(1, 3, 0, "dirt");
        assertEquals(InteractionResult.PASS, use(0, 2, 0));
        assertEquals("minecraft:air", get(0, 3, 0));
    }

    /**
     * At age 2 one use reaches 3, and a use at age 3 passes.
     */
    @Test void netherWartAgesToThreeAndNoFurther() {
        set(0, 0, 0, "nether_wart[age=2]");
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals("minecraft:nether_wart[age=3]", get(0, 0, 0));
        assertEquals(InteractionResult.PASS, use(0, 0, 0));
    }

    /**
     * The flower at y=2 becomes a chorus plant joined up and down, and a new flower of age 5 sits
     * at y=3; a use on that age-5 flower passes.
     */
    @Test void chorusFlowerGrowsToAgeFiveOnAConnectedPlant() {
        set(0, 0, 0, "end_stone");
        set(0, 1, 0, "chorus_plant[down=true]");
        set(0, 2, 0, "chorus_flower[age=4]");
        assertEquals(InteractionResult.SUCCESS, use(0, 2, 0));
        // The expected text lists all six connection properties in alphabetical order, the order
        // in which the state prints them.
        String joined = "minecraft:chorus_plant[down=true,east=false,north=false,south=false,up=true,west=false]";
        assertEquals(joined, get(0, 1, 0));
        assertEquals(joined, get(0, 2, 0));
        assertEquals("minecraft:chorus_flower[age=5]", get(0, 3, 0));
        assertEquals(InteractionResult.PASS, use(0, 3, 0));
    }

    /**
     * An age-6 stem reaches 7 on one use. The next use puts a pumpkin on the farmland to the east
     * at (1, 1, 0) and turns the stem into one attached facing east.
     */
    @Test void stemAgesToSevenThenPlacesItsFruitOnFreeFarmland() {
        set(0, 0, 0, "farmland");
        set(1, 0, 0, "farmland");
        set(0, 1, 0, "pumpkin_stem[age=6]");
        assertEquals(InteractionResult.SUCCESS, use(0, 1, 0));
        assertEquals("minecraft:pumpkin_stem[age=7]", get(0, 1, 0));
        assertEquals(InteractionResult.SUCCESS, use(0, 1, 0));
        assertEquals("minecraft:pumpkin", get(1, 1, 0));
        assertEquals("minecraft:attached_pumpkin_stem[facing=east]", get(0, 1, 0));
        set(5, 1, 0, "pumpkin_stem[age=7]");
        assertEquals(InteractionResult.PASS, use(5, 1, 0));
    }

    /**
     * The use is on the top vine at y=5, but the new vine appears at y=3, below the lower one.
     */
    @Test void vineGrowsUnderItsLowestBlock() {
        set(0, 5, 0, "vine");
        set(0, 4, 0, "vine");
        assertEquals(InteractionResult.SUCCESS, use(0, 5, 0));
        assertEquals("minecraft:vine", get(0, 3, 0));
    }

    /**
     * The two soils sit 10 apart in x, so their 3-block cubes and the lone blocks at y=10 never
     * touch.
     */
    @Test void myceliumAndPodzolGrowAPlantOnTopOrSpreadToDirt() {
        growsOrSpreads("mycelium", List.of("minecraft:red_mushroom", "minecraft:brown_mushroom"), 0);
        growsOrSpreads("podzol", List.of("minecraft:fern", "minecraft:large_fern[half=lower]"), 10);
    }

    /** Boxed in by dirt the soil spreads; alone under air it grows a plant, its 30 stages outlasting the coin. */
    private void growsOrSpreads(String soil, List<String> plants, int x0) {
        // Fills a 3x3x3 cube of dirt centred on (x0, 0, 0), then turns its centre into the soil.
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++)
            set(x0 + x, y, z, "dirt");
        set(x0, 0, 0, soil);
        assertEquals(InteractionResult.SUCCESS, use(x0, 0, 0));
        // Counts soil across the whole cube. More than 1 means at least one dirt block besides the
        // centre was converted.
        int soils = 0;
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++)
            if (get(x0 + x, y, z).equals("minecraft:" + soil)) soils++;
        assertTrue(soils > 1, soil);
        set(x0, 10, 0, soil);
        assertEquals(InteractionResult.SUCCESS, use(x0, 10, 0));
        assertTrue(plants.contains(get(x0, 11, 0)), soil);
    }

    /**
     * The patches are 10 apart in x, and each spans x0-2 to x0+2, so they never overlap. For lily
     * pads, flowing water of level 1 is the bad ground.
     */
    @Test void flowersDeadBushesAndLilyPadsSpreadOnlyOntoTheirGround() {
        spreadsOnlyOnto("poppy", "grass_block", "dirt", 0);
        spreadsOnlyOnto("dead_bush", "sand", "dirt", 10);
        spreadsOnlyOnto("lily_pad", "water", "water[level=1]", 20);
    }

    /** The source at (x0, 1, 0) over stripes of good and bad ground, used 30 times in creative. */
    private void spreadsOnlyOnto(String source, String good, String bad, int x0) {
        // Creative mode keeps the stack from running out: the three calls in one test make 90 uses
        // against 64 bone meal.
        player.getAbilities().instabuild = true;
        // Even x (-2, 0, 2) gets good ground and odd x (-1, 1) bad. In Java, -1 % 2 is -1, not 0,
        // so negative odd columns also count as bad, and the source at x=0 stands on good ground.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) set(x0 + x, 0, z, x % 2 == 0 ? good : bad);
        set(x0, 1, 0, source);
        // Results are ignored, since later uses may pass once no free good spot is left.
        for (int i = 0; i < 30; i++) use(x0, 1, 0);
        int onGood = 0, onBad = 0;
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++)
            if ((x != 0 || z != 0) && get(x0 + x, 1, z).equals(get(x0, 1, 0))) {
                if (x % 2 == 0) onGood++; else onBad++;
            }
        assertTrue(onGood > 0, source);
        assertEquals(0, onBad, source);
    }

    /** Water touches the block on the east, above and below; the roll picks each side at random. */
    @Test void coralBlockPlacesCoralIntoTouchingWater() {
        // Creative mode spends nothing over the 20 uses; the results are ignored, and the repeats
        // give each random side a chance to be picked.
        player.getAbilities().instabuild = true;
        set(0, 0, 0, "brain_coral_block");
        set(1, 0, 0, "water");
        set(0, 1, 0, "water");
        set(0, -1, 0, "water");
        for (int i = 0; i < 20; i++) use(0, 0, 0);
        // The water on the east becomes a waterlogged wall fan facing east.
        assertEquals("minecraft:brain_coral_wall_fan[facing=east,waterlogged=true]", get(1, 0, 0));
        assertTrue(List.of("minecraft:brain_coral_block", "minecraft:brain_coral_fan[waterlogged=true]").contains(get(0, 1, 0)));
        // Placing "water" gives level 0, so the water below is left as it was set.
        assertEquals("minecraft:water[level=0]", get(0, -1, 0));
    }

    /**
     * One use on the dead block gives the living block of the same coral kind.
     */
    @Test void deadCoralBlockComesBackAlive() {
        set(0, 0, 0, "dead_horn_coral_block");
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals("minecraft:horn_coral_block", get(0, 0, 0));
    }
}
