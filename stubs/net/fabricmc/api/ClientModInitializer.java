// Stand-in for Fabric Loader's client entry point, called by the stand-in client for each entrypoints.client in fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
