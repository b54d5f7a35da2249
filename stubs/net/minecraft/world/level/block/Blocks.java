// Stand-in for the host (Minecraft): the blocks the mod names, with the game's ids, plus what the
// start needs (air, the dispenser, two flowers), and lookup by id.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public final class Blocks {
    private static final Map<String, Block> BY_ID = new HashMap<>();

    public static final Block AIR = plant("air");
    public static final Block WATER = plant("water", BlockStateProperties.LEVEL);
    public static final Block DISPENSER = register(new DispenserBlock("minecraft:dispenser"));
    public static final Block DIRT = solid("dirt");
    public static final Block COARSE_DIRT = solid("coarse_dirt");
    /**
     * Minecraft's grass block, mycelium and podzol carry a snowy property; in this stub they carry
     * none.
     */
    public static final Block GRASS_BLOCK = solid("grass_block");
    /**
     * Minecraft's farmland has a moisture from 0 to 7; this stub gives it no properties.
     */
    public static final Block FARMLAND = solid("farmland");
    public static final Block MYCELIUM = solid("mycelium");
    public static final Block PODZOL = solid("podzol");
    public static final Block SAND = solid("sand");
    public static final Block RED_SAND = solid("red_sand");
    public static final Block END_STONE = solid("end_stone");
    public static final Block PUMPKIN = solid("pumpkin");
    public static final Block MELON = solid("melon");
    /**
     * Minecraft's sugar cane and cactus each have an age from 0 to 15; here they have none.
     */
    public static final Block SUGAR_CANE = plant("sugar_cane");
    public static final Block CACTUS = plant("cactus");
    public static final Block NETHER_WART = register(new NetherWartBlock("minecraft:nether_wart"));
    public static final Block CHORUS_FLOWER = register(new ChorusFlowerBlock("minecraft:chorus_flower"));
    public static final Block CHORUS_PLANT = register(new ChorusPlantBlock("minecraft:chorus_plant"));
    public static final Block PUMPKIN_STEM = register(new StemBlock("minecraft:pumpkin_stem"));
    public static final Block MELON_STEM = register(new StemBlock("minecraft:melon_stem"));
    public static final Block ATTACHED_PUMPKIN_STEM = plant("attached_pumpkin_stem", HorizontalDirectionalBlock.FACING);
    public static final Block ATTACHED_MELON_STEM = plant("attached_melon_stem", HorizontalDirectionalBlock.FACING);
    /**
     * Minecraft's vine has up, north, east, south and west properties; this one has none.
     */
    public static final Block VINE = plant("vine");
    public static final Block DEAD_BUSH = plant("dead_bush");
    public static final Block LILY_PAD = plant("lily_pad");
    public static final Block DANDELION = plant("dandelion");
    public static final Block POPPY = plant("poppy");
    public static final Block RED_MUSHROOM = plant("red_mushroom");
    public static final Block BROWN_MUSHROOM = plant("brown_mushroom");
    public static final Block FERN = plant("fern");
    public static final Block LARGE_FERN = plant("large_fern", BlockStateProperties.DOUBLE_BLOCK_HALF);
    public static final Block TUBE_CORAL_BLOCK = solid("tube_coral_block");
    public static final Block BRAIN_CORAL_BLOCK = solid("brain_coral_block");
    public static final Block BUBBLE_CORAL_BLOCK = solid("bubble_coral_block");
    public static final Block FIRE_CORAL_BLOCK = solid("fire_coral_block");
    public static final Block HORN_CORAL_BLOCK = solid("horn_coral_block");
    public static final Block DEAD_TUBE_CORAL_BLOCK = solid("dead_tube_coral_block");
    public static final Block DEAD_BRAIN_CORAL_BLOCK = solid("dead_brain_coral_block");
    public static final Block DEAD_BUBBLE_CORAL_BLOCK = solid("dead_bubble_coral_block");
    public static final Block DEAD_FIRE_CORAL_BLOCK = solid("dead_fire_coral_block");
    public static final Block DEAD_HORN_CORAL_BLOCK = solid("dead_horn_coral_block");
    /**
     * States start at each property's first value, so these fans and the wall fans default to
     * waterlogged false, unlike Minecraft, where they default to true.
     */
    public static final Block TUBE_CORAL_FAN = plant("tube_coral_fan", BlockStateProperties.WATERLOGGED);
    public static final Block BRAIN_CORAL_FAN = plant("brain_coral_fan", BlockStateProperties.WATERLOGGED);
    public static final Block BUBBLE_CORAL_FAN = plant("bubble_coral_fan", BlockStateProperties.WATERLOGGED);
    public static final Block FIRE_CORAL_FAN = plant("fire_coral_fan", BlockStateProperties.WATERLOGGED);
    public static final Block HORN_CORAL_FAN = plant("horn_coral_fan", BlockStateProperties.WATERLOGGED);
    public static final Block TUBE_CORAL_WALL_FAN = wallFan("tube_coral_wall_fan");
    public static final Block BRAIN_CORAL_WALL_FAN = wallFan("brain_coral_wall_fan");
    public static final Block BUBBLE_CORAL_WALL_FAN = wallFan("bubble_coral_wall_fan");
    public static final Block FIRE_CORAL_WALL_FAN = wallFan("fire_coral_wall_fan");
    public static final Block HORN_CORAL_WALL_FAN = wallFan("horn_coral_wall_fan");

    private static Block solid(String name) {
        return register(new Block("minecraft:" + name, true));
    }

    private static Block plant(String name, Property<?>... properties) {
        return register(new Block("minecraft:" + name, false, properties));
    }

    private static Block wallFan(String name) {
        return plant(name, HorizontalDirectionalBlock.FACING, BlockStateProperties.WATERLOGGED);
    }

    private static Block register(Block block) {
        BY_ID.put(block.toString(), block);
        return block;
    }

    /** Takes the id with or without its namespace. */
    public static Block byId(String id) {
        Block block = BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
        if (block == null) throw new IllegalArgumentException("unknown block: " + id);
        return block;
    }
}
