package dev.peldara.truebonemeal.core;

import java.nio.file.Path;

public final class TBMCommon {

    public static final String MOD_ID = "true_bone_meal";

    public static void init(Path configDir) {
        // Config is loaded first so the save at the end of registerAll has a file path.
        ModConfig.load(configDir);
        BehaviorsBootstrap.registerAll();
    }
}
