// Stand-in for Minecraft's DrawContext: prints what a shown frame draws.
package net.minecraft;

public class class_332 {
    private final boolean shown;

    public class_332(boolean shown) {
        this.shown = shown;
    }

    private void print(String format, Object... args) {
        if (shown) System.out.println(String.format(format, args));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        print("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25300(font, text.getString(), centerX, y, color);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        print("text \"%s\" centred at %d,%d #%08X", text, centerX, y, color);
    }

    /**
     * Ignores the pipeline, u, v and texture size and only prints, noting a texture file that is
     * absent.
     */
    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        print("texture %s at %d,%d %dx%d%s", texture, x, y, width, height, found ? "" : " (missing)");
    }
}
