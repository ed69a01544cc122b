// Stand-in for Minecraft's ClientPlayerEntity: prints the sounds it plays.
package net.minecraft;

public class class_746 {
    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Only prints the id; volume and pitch are ignored.
        System.out.println("sound " + sound.id());
    }
}
