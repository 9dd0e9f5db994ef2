// Stand-in for Minecraft's goal (class_1352); the stand-in selector runs goals without weighing their controls.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    public enum class_4134 {
        field_18405
    }

    public void method_6265(EnumSet<class_4134> controls) {
    }

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public boolean method_6267() {
        return false;
    }

    public void method_6268() {
    }
}
