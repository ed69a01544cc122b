// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724 = new class_746();
    public class_320 field_1726;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_320 method_1548() {
        return field_1726;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * The old screen gets no notice of removal, unlike the game, and null simply leaves no screen
     * open.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.height);
        }
    }
}
