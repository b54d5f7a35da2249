/*
 * Fabric entry point: it runs shared setup with the loader's config directory, installs the
 * dispenser hook, and sends block-use events to the bone meal handler on the server, returning
 * PASS on the client.
 */
package dev.peldara.truebonemeal.fabric;

import dev.peldara.truebonemeal.core.BoneMealHandler;
import dev.peldara.truebonemeal.core.DispenserHook;
import dev.peldara.truebonemeal.core.TBMCommon;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;

public class TBMFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Common setup runs first, before the dispenser hook or the use callback exists.
        TBMCommon.init(FabricLoader.getInstance().getConfigDir());
        DispenserHook.install();

        // Fires on both sides; the handler runs only when we're server-side.
        UseBlockCallback.EVENT.register((player, level, hand, hit) ->
                level instanceof ServerLevel server
                        ? BoneMealHandler.onPlayerUse(server, player, hand, hit)
                        : InteractionResult.PASS);
    }
}
