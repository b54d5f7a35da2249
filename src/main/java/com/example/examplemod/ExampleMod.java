/*
 * Fabric entry point that logs a greeting on mod initialization, then passes the loader's config
 * directory to TBMCommon.init.
 */
package com.example.examplemod;

import dev.peldara.truebonemeal.core.TBMCommon;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class ExampleMod implements ModInitializer {

    @Override
    public void onInitialize() {
        TBMCommon.LOG.info("Hello Fabric world!");
        TBMCommon.init(FabricLoader.getInstance().getConfigDir());
    }
}
