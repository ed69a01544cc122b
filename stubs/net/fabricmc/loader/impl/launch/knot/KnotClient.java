// Stand-in for Fabric's client launcher and Minecraft's game loop, played from standard input (see README).
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class KnotClient {
    public static void main(String[] args) throws Exception {
        start(args.length > 1 && args[0].equals("--username") ? args[1] : "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split(" ", 2);
            switch (word[0]) {
                case "tick" -> tick(Integer.parseInt(word[1]));
                case "key" -> class_304.press(Integer.parseInt(word[1]));
                case "click" -> click(word[1]);
                case "esc" -> esc();
                case "show" -> frame(true);
                default -> System.out.println("unknown: " + line);
            }
        }
    }

    public static void start(String username) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(KnotClient.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        class_2561.loadLanguage(mod.get("id").getAsString());
        class_310.method_1551().field_1726 = new class_320(username);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /**
     * Each tick also renders one frame that prints nothing, unlike the game, where frames run
     * apart from its 20 ticks a second.
     */
    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
                listener.onEndTick(class_310.method_1551());
            }
            frame(false);
        }
    }

    public static void frame(boolean shown) {
        class_332 gui = new class_332(shown);
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners) {
            // The tick counter is always null here, where the game passes a real one.
            callback.onHudRender(gui, null);
        }
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) screen.method_25394(gui, 0, 0, 0f);
    }

    public static void esc() {
        class_310 client = class_310.method_1551();
        // Sets the screen to null directly, so an overridden close method never runs, unlike the
        // game's Escape handling.
        if (client.field_1755 != null && client.field_1755.method_25422()) client.method_1507(null);
    }

    public static void click(String label) {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) {
            for (class_4185 button : screen.children) {
                if (button.message.getString().equals(label)) {
                    button.onPress.accept(button);
                    return;
                }
            }
        }
        System.out.println("no button: " + label);
    }
}
