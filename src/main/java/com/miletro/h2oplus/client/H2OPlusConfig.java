/*
 * Keeps the reminder interval and on/off switch as JSON in h2oplus.json under the loader's config
 * directory, read and written with Gson. load writes a default file when none exists. It falls
 * back to defaults, leaving the file untouched, when reading or parsing fails or the file is
 * empty.
 */
package com.miletro.h2oplus.client;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.miletro.h2oplus.H2OPlusMod;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

public class H2OPlusConfig {
    private static final Gson GSON = new Gson();

    public int intervalMinutes = 30;
    public boolean enabled = true;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("h2oplus.json");
    }

    public static H2OPlusConfig load() {
        Path file = file();
        if (Files.notExists(file)) {
            H2OPlusConfig cfg = new H2OPlusConfig();
            cfg.save();
            return cfg;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds through the implicit no-argument constructor, so keys missing from the
            // file keep 30 and true; an empty file gives null and so the defaults below.
            H2OPlusConfig cfg = GSON.fromJson(reader, H2OPlusConfig.class);
            if (cfg != null) return cfg;
        } catch (IOException | JsonParseException e) {
            H2OPlusMod.LOGGER.warn("[H2O+] Could not read {}, using defaults", file, e);
        }
        return new H2OPlusConfig();
    }

    public void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            H2OPlusMod.LOGGER.error("[H2O+] Could not save {}", file, e);
        }
    }

    public int toTicks() {
        // At 20 ticks a second, the default 30 minutes is 30*60*20 = 36000 ticks.
        return intervalMinutes * 60 * 20;
    }
}
