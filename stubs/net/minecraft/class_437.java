// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_4185> children = new ArrayList<>();
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37063(class_4185 button) {
        children.add(button);
    }

    /**
     * Prints only each button label, centred and six down; the game renders whole widgets.
     */
    public void method_25394(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        for (class_4185 button : children) {
            gui.method_27534(field_22793, button.message, button.x + button.width / 2, button.y + 6, 0xFFFFFFFF);
        }
    }

    public boolean method_25422() {
        return true;
    }
}
