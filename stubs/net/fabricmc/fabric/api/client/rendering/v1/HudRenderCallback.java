// Stand-in for Fabric API's HudRenderCallback: the stand-in client fires it each frame before the current screen is drawn.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (ctx, tickCounter) -> {
        for (HudRenderCallback listener: listeners) listener.onHudRender(ctx, tickCounter);
    });

    void onHudRender(class_332 ctx, class_9779 tickCounter);
}
