// Stand-in for Minecraft's warden (class_7260): a plain mob.
package net.minecraft;

public class class_7260 extends class_1308 {
    public class_7260(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
