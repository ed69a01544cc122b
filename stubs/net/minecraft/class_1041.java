// Stand-in for Minecraft's Window: its scaled size.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed size here; Minecraft's window follows resizing.
     */
    public final int width = 427;
    public final int height = 240;

    public int method_4486() {
        return width;
    }
}
