// Stand-in for Minecraft's Text, translated from the en_us lang file.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static void loadLanguage(String modId) {
        LANG.putAll(new Gson().fromJson(new InputStreamReader(class_2561.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class));
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public String getString() {
        // Formats with String.format, so any Java specifier works, unlike Minecraft, whose
        // translations accept only %s and positional %1$s.
        String format = args == null ? null : LANG.get(text);
        return format == null ? text : String.format(format, args);
    }
}
