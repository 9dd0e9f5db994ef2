// Stand-in for Minecraft's creeper (class_1548): once ignited, its fuse rises each tick; at 30 it is removed.
package net.minecraft;

public class class_1548 extends class_1308 {
    private int field_7227;
    private boolean ignited;

    public class_1548(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_7000() {
        return ignited;
    }

    public void ignite() {
        ignited = true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (ignited && ++field_7227 >= 30) {
            remove();
        }
    }
}
