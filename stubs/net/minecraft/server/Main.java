// Stand-in for the host (Minecraft): the server start. It starts each main entry point that
// fabric.mod.json lists, then plays one level, one survival player holding 64 bone meal and the
// level's dispensers from commands on standard input, one a line, printing what each did.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class Main {
    private static final Pattern STATE = Pattern.compile("([^\\[]+)(?:\\[(.*)])?");

    public static void main(String[] args) throws IOException {
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class))
            mod.onInitialize();
        ServerLevel level = new ServerLevel();
        Player player = new Player(new ItemStack(Items.BONE_MEAL, 64));
        ItemStack dispenserStack = new ItemStack(Items.BONE_MEAL, 64);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            level.sounds = level.particles = 0;
            try {
                switch (w[0]) {
                    case "" -> { }
                    case "setblock" -> {
                        level.setBlock(pos(w), parseState(w[4]), Block.UPDATE_ALL);
                        System.out.println("set " + level.getBlockState(pos(w)));
                    }
                    case "get" -> System.out.println(level.getBlockState(pos(w)));
                    case "use" -> {
                        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level,
                                InteractionHand.MAIN_HAND, new BlockHitResult(pos(w)));
                        System.out.println(result + "; in hand: " + player.getItemInHand(InteractionHand.MAIN_HAND) + effects(level));
                    }
                    case "dispense" -> {
                        if (!level.getBlockState(pos(w)).is(Blocks.DISPENSER))
                            throw new IllegalArgumentException("no dispenser at " + pos(w));
                        if (!dispenserStack.is(Items.BONE_MEAL)) throw new IllegalArgumentException("the dispenser is empty");
                        dispenserStack = DispenserBlock.BEHAVIORS.get(Items.BONE_MEAL).dispense(new BlockSource(level, pos(w)), dispenserStack);
                        System.out.println("dispenser holds: " + dispenserStack + effects(level));
                    }
                    case "give" -> {
                        // The game's give command names a target and adds to the inventory. This
                        // one takes only an item and a count, and replaces what the main hand
                        // holds.
                        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.byId(w[1]), Integer.parseInt(w[2])));
                        System.out.println("in hand: " + player.getItemInHand(InteractionHand.MAIN_HAND));
                    }
                    case "gamemode" -> {
                        // The game's gamemode command also accepts adventure and spectator. Here
                        // only survival and creative are known, and creative only turns on
                        // instabuild.
                        if (!w[1].equals("survival") && !w[1].equals("creative"))
                            throw new IllegalArgumentException("unknown game mode: " + w[1]);
                        player.getAbilities().instabuild = w[1].equals("creative");
                        System.out.println("game mode: " + w[1]);
                    }
                    default -> throw new IllegalArgumentException("unknown command: " + w[0]);
                }
            } catch (IndexOutOfBoundsException e) {
                System.out.println("error: too few arguments for " + w[0]);
            } catch (IllegalArgumentException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static String effects(ServerLevel level) {
        return "; sounds " + level.sounds + ", particles " + level.particles;
    }

    /** Reads a state as the game prints it: nether_wart[age=2], the namespace optional. */
    public static BlockState parseState(String text) {
        Matcher m = STATE.matcher(text);
        if (!m.matches()) throw new IllegalArgumentException("bad block state: " + text);
        Block block = Blocks.byId(m.group(1));
        BlockState state = block.defaultBlockState();
        if (m.group(2) == null || m.group(2).isEmpty()) return state;
        for (String pair : m.group(2).split(",")) {
            String[] kv = pair.split("=", 2);
            Property<?> property = block.getProperties().stream()
                    .filter(p -> p.getName().equals(kv[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException(block + " has no property " + kv[0]));
            state = withValue(state, property, kv.length > 1 ? kv[1] : "");
        }
        return state;
    }

    private static <T> BlockState withValue(BlockState state, Property<T> property, String name) {
        for (T value : property.getPossibleValues())
            if (Property.valueName(value).equals(name)) return state.setValue(property, value);
        throw new IllegalArgumentException("bad value " + name + " for " + property.getName());
    }
}
