// Stand-in for Minecraft's screen (class_437): a title and buttons, drawn as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected final class_2561 field_22785;
    protected final class_327 field_22793 = new class_327();
    protected class_310 field_22787;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < buttons.size(); i++) {
            // Each button becomes a line "[index] label" at its y; Minecraft renders each widget.
            context.draw("[" + i + "] " + buttons.get(i), buttons.get(i).y);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
