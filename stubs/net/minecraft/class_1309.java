// Stand-in for Minecraft's living entity (class_1309).
package net.minecraft;

public class class_1309 extends class_1297 {
    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
