// Stand-in for the host (Fabric loader): a mod's main entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
