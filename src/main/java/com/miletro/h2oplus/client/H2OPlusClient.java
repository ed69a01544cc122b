/*
 * Client-side setup that loads the config into the shared CONFIG field, registers the water
 * overlay for HUD drawing, and binds the R key to the config screen. At the end of each client
 * tick, the registered handler first opens the screen for any queued key presses and then advances
 * the overlay's timer.
 */
package com.miletro.h2oplus.client;

import com.miletro.h2oplus.H2OPlusMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class H2OPlusClient implements ClientModInitializer {
    public static H2OPlusConfig CONFIG;
    private static HudWaterOverlay OVERLAY;
    private static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {
        H2OPlusMod.LOGGER.info("[H2O+] Client init");
        // Loaded before the overlay is created because the overlay's tick and the config screen
        // both read CONFIG.
        CONFIG = H2OPlusConfig.load();

        OVERLAY = new HudWaterOverlay();
        HudRenderCallback.EVENT.register(OVERLAY);

        // Key code 82 is GLFW's R key
        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.h2oplus.config", class_3675.class_307.field_1668, 82, class_304.class_11900.field_62556)
        );
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping drains every queued press, so several presses in one tick open the screen at
            // most once.
            while (openConfigKey.method_1436()) {
                class_310 mc = class_310.method_1551();
                // Opens the screen only when field_1755 is null, so a press does not replace a
                // screen already shown.
                if (mc.field_1755 == null) {
                    mc.method_1507(new H2OPlusConfigScreen());
                }
            }
            if (OVERLAY != null) {
                OVERLAY.tick();
            }
        });
    }
}
