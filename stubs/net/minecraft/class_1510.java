// Stand-in for Minecraft's ender dragon (class_1510): a plain mob.
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
