/*
 * Starts the mod on an empty JSON object and checks two things. The file is rewritten with an
 * entry for every registered behaviour holding default values, and both the use event and the
 * dispenser are hooked.
 */
package dev.peldara.truebonemeal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.peldara.truebonemeal.core.Behaviors;
import dev.peldara.truebonemeal.core.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;

class ModStartTest extends HostTest {
    @BeforeAll static void startOnAnEmptyFile() throws Exception {
        start("{}");
    }

    @Test void replacesTheFileWithAnEntryForEveryBehaviour() throws Exception {
        // The anonymous TypeToken subclass keeps the generic map type, so Gson builds
        // ModConfig.Entry values rather than plain maps.
        Type type = new TypeToken<Map<String, ModConfig.Entry>>() {}.getType();
        Map<String, ModConfig.Entry> saved = new Gson().fromJson(Files.readString(configFile()), type);
        assertEquals(15, Behaviors.all().size());
        // The saved keys must equal the behaviour ids exactly, with none missing and none extra.
        assertEquals(Behaviors.all().stream().map(Behaviors.Entry::id).collect(Collectors.toSet()), saved.keySet());
        // The empty file set nothing, so 0.85 is nether wart's default chance as saved.
        assertEquals(0.85, saved.get("nether_wart").chance);
    }

    @Test void hooksThePlayersUseAndTheDispenser() {
        set(0, 0, 0, "nether_wart");
        // Only the result and the count are checked, not the wart's age, which the 0.85 chance may
        // or may not change.
        assertEquals(InteractionResult.SUCCESS, use(0, 0, 0));
        assertEquals(63, held());
        assertTrue(DispenserBlock.BEHAVIORS.containsKey(Items.BONE_MEAL));
    }
}
