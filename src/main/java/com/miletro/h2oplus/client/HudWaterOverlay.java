/*
 * HUD reminder that counts client ticks while reminders are enabled. When the configured interval
 * is reached, it shows a top-center banner with an icon for 100 ticks. tick() moves the counters
 * forward, and onHudRender draws the banner and plays its sounds only while the display count is
 * positive. Sound flags make each cue play once per reminder even though many frames render per
 * tick.
 */
package com.miletro.h2oplus.client;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_9779;

public class HudWaterOverlay implements HudRenderCallback {
    /**
     * Set by the constructor so the config screen can read and reset the timer. The most recently
     * built overlay wins.
     */
    public static HudWaterOverlay INSTANCE;

    /**
     * At 20 ticks per second, this is a five-second banner.
     */
    private static final int DISPLAY_TICKS = 100;
    private static final class_2960 WATER_ICON = class_2960.method_60655("h2oplus", "textures/gui/water.png");

    private int elapsedTicks = 0;
    /**
     * A value above zero means the banner is visible. It counts down once per tick.
     */
    private int showTicks = 0;

    private boolean playedBing = false;
    private boolean playedWater1 = false;
    private boolean playedWater2 = false;

    public HudWaterOverlay() {
        HudWaterOverlay.INSTANCE = this;
    }

    public void tick() {
        class_310 client = class_310.method_1551();
        if (client == null) return;
        // Counts down even when reminders are disabled, so a banner already on screen still ends.
        if (showTicks > 0) {
            showTicks--;
        }
        H2OPlusConfig cfg = H2OPlusClient.CONFIG;
        if (cfg == null || !cfg.enabled) return;

        // Counts only while enabled, so turning reminders off pauses the countdown rather than
        // resetting it.
        elapsedTicks++;
        int interval = cfg.toTicks();
        // When the interval is reached, the banner starts, the counter restarts, and all three
        // sounds are re-armed.
        if (elapsedTicks >= interval) {
            showTicks = DISPLAY_TICKS;
            elapsedTicks = 0;
            playedBing = false;
            playedWater1 = false;
            playedWater2 = false;
        }
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickDelta) {
        // Hidden whenever no reminder is active, so frames pay no layout cost.
        if (showTicks <= 0) return;
        class_310 client = class_310.method_1551();
        if (client == null) return;

        drawTopMessage(context, client);
        playSounds(client);
    }

    private void drawTopMessage(class_332 context, class_310 client) {
        String title = class_2561.method_43471("mod.h2oplus.overlay.title").getString();
        String subtitle = class_2561.method_43471("mod.h2oplus.overlay.subtitle").getString();

        int textW = client.field_1772.method_1727(title);
        int subW = client.field_1772.method_1727(subtitle);
        int iconSize = 16;
        int padding = 16;
        // Leaves room for padding and the icon beside the wider line. A 100 px title with an 80 px
        // subtitle gives contentW 132 and boxW 138.
        int contentW = Math.max(textW, subW) + padding + iconSize;
        int boxW = contentW + 6;
        int boxH = 28;
        int screenW = client.method_22683().method_4486();

        // Centers the box, for example x = (480 - 138) / 2 = 171.
        int x = (screenW - boxW) / 2;
        int y = 6;

        int bg = 0xAA000000;
        context.method_25294(x, y, x + boxW, y + boxH, bg);

        // Places the icon 4 px from the box's right edge, vertically centered at y + (28 - 16) / 2
        // = y + 6.
        int iconX = x + boxW - iconSize - 4;
        int iconY = y + (boxH - iconSize) / 2;
        context.method_25290(class_10799.field_56883, WATER_ICON, iconX, iconY, 0f, 0f, iconSize, iconSize, iconSize, iconSize);

        int centerX = screenW / 2;
        context.method_25300(client.field_1772, title, centerX, y + 4, 0xFFFFFFFF);
        int lightBlue = 0xFFB0DFFF;
        context.method_25300(client.field_1772, subtitle, centerX, y + 14, lightBlue);
    }

    private void playSounds(class_310 client) {
        if (client.field_1724 == null) return;
        // Plays on the first frame drawn after a reminder starts.
        if (!playedBing) {
            client.field_1724.method_5783(class_3417.field_26980, 1.0f, 1.0f);
            playedBing = true;
        }
        // Fires at display counts 80 and 60, which is 20 and 40 ticks into the banner. The flags
        // stop these cues from repeating on every frame within that tick.
        if (showTicks == 80 && !playedWater1) {
            client.field_1724.method_5783(class_3417.field_14779, 1.0f, 1.0f);
            playedWater1 = true;
        }
        if (showTicks == 60 && !playedWater2) {
            client.field_1724.method_5783(class_3417.field_14779, 1.0f, 1.0f);
            playedWater2 = true;
        }
    }

    /**
     * Restarts only the interval count. A banner already showing keeps running.
     */
    public void resetTimer() {
        this.elapsedTicks = 0;
    }

    public int getElapsedTicks() {
        return this.elapsedTicks;
    }
}
