// Stand-in for Minecraft's button (class_4185), which is here its own builder: a label, a row and a press action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    int y;
    private final Consumer<class_4185> action;
    private class_2561 message;

    private class_4185(class_2561 message, Consumer<class_4185> action) {
        this.message = message;
        this.action = action;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> action) {
        return new class_4185(message, action);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.y = y;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void press() {
        action.accept(this);
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
