// Stand-in for Minecraft's KeyBinding: counts presses of its key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private int presses;

    /**
     * Name, input type and category are ignored; only the key code is kept.
     */
    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        ALL.add(this);
    }

    public static void press(int code) {
        for (class_304 key : ALL) {
            if (key.code == code) key.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
