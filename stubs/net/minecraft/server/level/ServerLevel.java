// Stand-in for the host (Minecraft): one world, its blocks kept in memory, air where none was set;
// sounds and particles are only counted.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel extends Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = new RandomSource();
    public int sounds;
    public int particles;

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /** Water of level 0 is a source. */
    public FluidState getFluidState(BlockPos pos) {
        BlockState state = getBlockState(pos);
        return new FluidState(state.is(Blocks.WATER) && state.getValue(BlockStateProperties.LEVEL) == 0);
    }

    public RandomSource getRandom() {
        return random;
    }

    public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        sounds++;
    }

    public void sendParticles(String type, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        // A count of 0 is one particle that moves by the offsets times speed.
        particles += Math.max(count, 1);
    }
}
