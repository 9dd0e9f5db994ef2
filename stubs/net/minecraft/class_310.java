// Stand-in for Minecraft's client (class_310): the open screen.
package net.minecraft;

public class class_310 {
    public class_437 screen;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }
}
