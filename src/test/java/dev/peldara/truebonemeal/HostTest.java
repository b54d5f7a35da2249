package dev.peldara.truebonemeal;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A fresh level and survival player with 64 bone meal for each test. The mod registers statically,
 * so a class starts it once, and each test class runs in a JVM of its own.
 */
abstract class HostTest {
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(new ItemStack(Items.BONE_MEAL, 64));

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("true_bone_meal.json");
    }

    /** Writes the config file, then starts the main entry points of fabric.mod.json, as the host does. */
    static void start(String config) throws IOException {
        Files.writeString(configFile(), config);
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class))
            mod.onInitialize();
    }

    void set(int x, int y, int z, String state) {
        level.setBlock(new BlockPos(x, y, z), Main.parseState(state), Block.UPDATE_ALL);
    }

    String get(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).toString();
    }

    /** A right click with the item in hand, through the use-block event. */
    InteractionResult use(int x, int y, int z) {
        return UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND,
                new BlockHitResult(new BlockPos(x, y, z)));
    }

    int held() {
        return player.getItemInHand(InteractionHand.MAIN_HAND).getCount();
    }
}
