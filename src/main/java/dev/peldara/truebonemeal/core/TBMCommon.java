/*
 * Loads the config before registering the rules, so saved values win over the defaults that
 * registration fills in.
 */
package dev.peldara.truebonemeal.core;

import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TBMCommon {

    public static final String MOD_ID = "true_bone_meal";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    public static void init(Path configDir) {
        ModConfig.load(configDir);
        BehaviorsBootstrap.registerAll();
    }
}
