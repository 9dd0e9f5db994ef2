// Stand-in for Minecraft's primed TNT (class_1541): removed when its 80-tick fuse runs out.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;

    public class_1541(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--fuse <= 0) {
            remove();
        }
    }
}
