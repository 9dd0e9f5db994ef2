// Stand-in for Minecraft's mob (class_1308): an entity that runs its goals, then its navigation, each tick.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6201.tick();
        navigation.tick();
    }
}
