/*
 * Entry point for the shared side of the mod: at startup it only logs that the mod has loaded.
 */
package com.miletro.h2oplus;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class H2OPlusMod implements ModInitializer {
    public static final String MOD_ID = "h2oplus";
    public static final Logger LOGGER = LoggerFactory.getLogger("H2OPlus");

    @Override
    public void onInitialize() {
        LOGGER.info("[H2OPlus] Mod initialized.");
    }
}
