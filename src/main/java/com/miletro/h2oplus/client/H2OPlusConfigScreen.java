/*
 * Centered 240×180 settings panel that changes the shared reminder settings and shows a live
 * countdown. Buttons built in method_25426 lower or raise the interval in 5-minute steps and
 * toggle reminders. Each change saves the config and restarts the overlay's countdown.
 * method_25394 redraws the panel every frame and reads the overlay's elapsed ticks to show the
 * time left. A too-low warning is set by a click and then counted down by rendering.
 */
package com.miletro.h2oplus.client;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class H2OPlusConfigScreen extends class_437 {
    /**
     * Counts render calls, not game ticks, and drives the pulsing subtitle.
     */
    private int ticks = 0;
    /**
     * Set by the minus button when the interval cannot go lower. It is cleared once warningTicks
     * runs out.
     */
    private String warning = null;
    /**
     * Decremented once per rendered frame, so the warning lasts 80 frames whatever the tick rate.
     */
    private int warningTicks = 0;

    public H2OPlusConfigScreen() {
        super(class_2561.method_43471("mod.h2oplus.menu.title"));
    }

    @Override
    protected void method_25426() {
        int panelWidth = 240;
        int panelHeight = 180;
        // Centers the panel. For example, a 400-wide screen gives panelX = (400 - 240) / 2 = 80.
        // method_25394 repeats this arithmetic so the buttons line up with the drawn panel.
        int panelX = (this.field_22789 - panelWidth) / 2;
        int panelY = (this.field_22790 - panelHeight) / 2;

        H2OPlusConfig cfg = H2OPlusClient.CONFIG;

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("mod.h2oplus.menu.btn.minus"),
                button -> {
                    // Refuses to go below 5 minutes. At 5, a click shows the warning instead of
                    // reaching 0.
                    if (cfg.intervalMinutes <= 5) {
                        warning = class_2561.method_43471("mod.h2oplus.warning.too_low").getString();
                        warningTicks = 80;
                    } else {
                        cfg.intervalMinutes -= 5;
                        cfg.save();
                        // Resetting the elapsed count makes the new interval start counting from
                        // zero.
                        if (HudWaterOverlay.INSTANCE != null) HudWaterOverlay.INSTANCE.resetTimer();
                    }
                }
        ).method_46434(panelX + 16, panelY + 100, 80, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("mod.h2oplus.menu.btn.plus"),
                button -> {
                    // The plus button has no upper bound.
                    cfg.intervalMinutes += 5;
                    cfg.save();
                    if (HudWaterOverlay.INSTANCE != null) HudWaterOverlay.INSTANCE.resetTimer();
                }
        ).method_46434(panelX + panelWidth - 16 - 80, panelY + 100, 80, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471(cfg.enabled ? "mod.h2oplus.menu.btn.toggle.on" : "mod.h2oplus.menu.btn.toggle.off"),
                button -> {
                    cfg.enabled = !cfg.enabled;
                    // The label is set only once in method_25426, so it must be replaced here to
                    // match the new state.
                    button.method_25355(class_2561.method_43471(cfg.enabled ? "mod.h2oplus.menu.btn.toggle.on" : "mod.h2oplus.menu.btn.toggle.off"));
                    cfg.save();
                    if (HudWaterOverlay.INSTANCE != null) HudWaterOverlay.INSTANCE.resetTimer();
                }
        ).method_46434(panelX + 16, panelY + 128, panelWidth - 32, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("mod.h2oplus.menu.btn.close"),
                button -> class_310.method_1551().method_1507(null)
        ).method_46434(panelX + (panelWidth / 2) - 45, panelY + 154, 90, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        // Advances once per frame, so the pulse speed follows the frame rate.
        ticks++;
        gui.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);

        int panelWidth = 240;
        int panelHeight = 180;
        int x = (this.field_22789 - panelWidth) / 2;
        int y = (this.field_22790 - panelHeight) / 2;

        gui.method_25294(x, y, x + panelWidth, y + panelHeight, 0xCC101010);
        int accent = 0xFF2BA4FF;
        gui.method_25294(x, y, x + panelWidth, y + 18, accent);
        gui.method_27534(this.field_22793, this.field_22785, x + panelWidth / 2, y + 4, 0xFFFFFFFF);

        String playerName = "Player";
        class_310 mc = class_310.method_1551();
        if (mc != null && mc.method_1548() != null && mc.method_1548().method_1676() != null) {
            playerName = mc.method_1548().method_1676();
        }

        // Maps the sine to 0..1. At ticks = 0 the phase is 0.5, giving alpha 127 and color
        // 0x7FFFFFFF.
        float fadePhase = (float) (0.5 + 0.5 * Math.sin(ticks / 12.0));
        int alpha = ((int)(fadePhase * 255f)) & 0xFF;
        // Places the alpha in the top byte over plain white RGB.
        int fadedWhite = (alpha << 24) | 0xFFFFFF;
        gui.method_27534(this.field_22793, class_2561.method_43469("mod.h2oplus.menu.subtitle", playerName), x + panelWidth / 2, y + 28, fadedWhite);

        H2OPlusConfig cfg = H2OPlusClient.CONFIG;
        gui.method_27534(this.field_22793, class_2561.method_43469("mod.h2oplus.menu.current_timer", cfg.intervalMinutes), x + panelWidth / 2, y + 48, 0xFFB0DFFF);

        // Countdown to next reminder
        String nextStr;
        // The branches give a time when the overlay exists and reminders are on, a disabled
        // message when they are off, and "--" when on but no overlay exists.
        if (HudWaterOverlay.INSTANCE != null && cfg.enabled) {
            int totalTicks = cfg.toTicks();
            int elapsed = HudWaterOverlay.INSTANCE.getElapsedTicks();
            // Clamped so that a tick past the interval shows 0 instead of a negative time.
            int remainingTicks = Math.max(0, totalTicks - elapsed);
            // Assumes 20 ticks per second. For example, 1530 remaining ticks give 76 s, which
            // displays as "1 Min 16 Sek". Under a minute, only seconds are shown.
            int remainingSeconds = remainingTicks / 20;
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds % 60;

            String timeDisplay;
            if (minutes > 0) {
                timeDisplay = String.format("%d Min %02d Sek", minutes, seconds);
            } else {
                timeDisplay = String.format("%d Sek", seconds);
            }
            nextStr = class_2561.method_43469("mod.h2oplus.menu.next_reminder", timeDisplay).getString();
        } else if (!cfg.enabled) {
            nextStr = class_2561.method_43471("mod.h2oplus.menu.next_reminder.disabled").getString();
        } else {
            nextStr = class_2561.method_43469("mod.h2oplus.menu.next_reminder", "--").getString();
        }
        gui.method_27534(this.field_22793, class_2561.method_43470(nextStr), x + panelWidth / 2, y + 64, 0xFFFFFFFF);

        // The warning is decremented here rather than in a tick handler, so it fades out only
        // while the screen is being drawn.
        if (warning != null && warningTicks > 0) {
            gui.method_25300(this.field_22793, warning, x + panelWidth / 2, y + 82, 0xFFFF5555);
            warningTicks--;
            if (warningTicks <= 0) {
                warning = null;
            }
        }

        // Drawn after the panel fills so the buttons appear on top of them.
        super.method_25394(gui, mouseX, mouseY, partialTicks);
    }

    /**
     * Returning true lets the Escape key close this screen.
     */
    @Override
    public boolean method_25422() {
        return true;
    }
}
