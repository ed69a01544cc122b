/*
 * JUnit tests that start the mod once through the KnotClient launcher, then drive ticks, key
 * presses, button clicks and frames, checking what is printed and what lands in the config file.
 * All tests share one client singleton and H2OPlusClient.CONFIG, so reset runs before each test:
 * it closes any screen, turns reminders on with a five-minute interval and restarts the timer. run
 * captures standard output, which is how sounds and drawn frames are observed.
 */
package com.miletro.h2oplus.client;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class H2OPlusClientTest {
    /**
     * Same relative path the config loader resolves from the config directory, so tests read and
     * write the real file in the working directory.
     */
    static final Path FILE = Path.of("config/h2oplus.json");
    static final class_310 MC = class_310.method_1551();

    @BeforeAll
    static void start() throws Exception {
        // Removed so no file from an earlier run is left before the mod starts.
        Files.deleteIfExists(FILE);
        KnotClient.start("Alex");
    }

    @BeforeEach
    void reset() {
        MC.method_1507(null);
        H2OPlusClient.CONFIG.enabled = true;
        // Five minutes is 5*1200 = 6000 ticks, the interval the reminder and countdown tests count
        // against.
        H2OPlusClient.CONFIG.intervalMinutes = 5;
        HudWaterOverlay.INSTANCE.resetTimer();
    }

    @Test
    void settingsSurviveRestartAndBadFileGivesDefaults() throws Exception {
        Files.delete(FILE);
        H2OPlusConfig cfg = H2OPlusConfig.load();
        assertEquals(30, cfg.intervalMinutes);
        cfg.intervalMinutes = 45;
        cfg.enabled = false;
        cfg.save();
        cfg = H2OPlusConfig.load();
        assertEquals(45, cfg.intervalMinutes);
        assertFalse(cfg.enabled);
        Files.writeString(FILE, "{broken");
        assertEquals(30, H2OPlusConfig.load().intervalMinutes);
    }

    @Test
    void reminderShowsForHundredTicksEachIntervalUntilTurnedOff() {
        // 5*1200-1 = 5999 ticks is one short of the interval, so nothing may print yet; the next
        // single tick reaches 6000 and must chime.
        assertEquals("", run(() -> KnotClient.tick(5 * 1200 - 1)));
        String shown = run(() -> { KnotClient.tick(1); KnotClient.frame(true); });
        assertTrue(shown.startsWith("sound minecraft:block.amethyst_block.chime\n"));
        assertTrue(shown.contains("Time to drink water!") && shown.contains("water.png at 272,12 16x16\n"));
        H2OPlusClient.CONFIG.enabled = false;
        // Turning reminders off does not cut the current display short: 100 more ticks are
        // expected to print two bottle-fill sounds, and after that neither a frame nor a full
        // further interval prints anything.
        assertEquals("sound minecraft:item.bottle.fill\n".repeat(2), run(() -> KnotClient.tick(100)));
        assertEquals("", run(() -> KnotClient.frame(true)));
        assertEquals("", run(() -> { KnotClient.tick(6000); KnotClient.frame(true); }));
    }

    @Test
    void keyROpensScreenWithCountdownButNotOverAnother() {
        // 82 is GLFW's key code for R.
        class_304.press(82);
        KnotClient.tick(1000);
        String screen = run(() -> KnotClient.frame(true));
        // After 1000 of the 6000 ticks, 5000 remain, which is 250 seconds, shown as 4 Min 10 Sek.
        assertTrue(screen.contains("Hello, Alex!") && screen.contains("Next reminder in 4 Min 10 Sek"));
        H2OPlusConfigScreen other = new H2OPlusConfigScreen();
        MC.method_1507(other);
        class_304.press(82);
        KnotClient.tick(1);
        // A screen that is already open must stay in place after the R press is handled.
        assertSame(other, MC.field_1755);
    }

    @Test
    void minusStopsAtFiveAndPlusSavesAndRestartsTimer() {
        MC.method_1507(new H2OPlusConfigScreen());
        // Going below 5 is refused, so the interval stays at 5 and the screen shows a warning.
        KnotClient.click("-5");
        assertEquals(5, H2OPlusClient.CONFIG.intervalMinutes);
        assertTrue(run(() -> KnotClient.frame(true)).contains("5 minutes is the minimum!"));
        // Ten ticks move the timer off zero, so the restart caused by +5 is visible; load re-reads
        // the file to prove each change was saved.
        KnotClient.tick(10);
        KnotClient.click("+5");
        assertEquals(0, HudWaterOverlay.INSTANCE.getElapsedTicks());
        assertEquals(10, H2OPlusConfig.load().intervalMinutes);
        KnotClient.click("-5");
        assertEquals(5, H2OPlusConfig.load().intervalMinutes);
    }

    @Test
    void toggleTurnsRemindersOffAndSaysSo() {
        MC.method_1507(new H2OPlusConfigScreen());
        KnotClient.click("Reminders: ON");
        assertFalse(H2OPlusConfig.load().enabled);
        String screen = run(() -> KnotClient.frame(true));
        // The quotes come from the text print format, which marks the button label apart from the
        // status line.
        assertTrue(screen.contains("\"Reminders: OFF\"") && screen.contains("Reminders are off"));
    }

    @Test
    void closeAndEscCloseTheScreen() {
        MC.method_1507(new H2OPlusConfigScreen());
        KnotClient.click("Close");
        assertNull(MC.field_1755);
        MC.method_1507(new H2OPlusConfigScreen());
        KnotClient.esc();
        assertNull(MC.field_1755);
    }

    /**
     * Swaps standard output for a buffer while action runs, because sounds and shown frames are
     * only visible as printed lines.
     */
    static String run(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        action.run();
        System.setOut(out);
        return buffer.toString();
    }
}
