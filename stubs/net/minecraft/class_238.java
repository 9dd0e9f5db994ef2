// Stand-in for Minecraft's box (class_238).
package net.minecraft;

public class class_238 {
    private final class_243 min;
    private final class_243 max;

    public class_238(class_243 min, class_243 max) {
        this.min = min;
        this.max = max;
    }

    public class_238 method_1014(double d) {
        return new class_238(min.method_1031(-d, -d, -d), max.method_1031(d, d, d));
    }

    /**
     * Points on the max faces count as inside here; Minecraft's box excludes them.
     */
    public boolean contains(class_243 p) {
        return p.field_1352 >= min.field_1352 && p.field_1352 <= max.field_1352
                && p.field_1351 >= min.field_1351 && p.field_1351 <= max.field_1351
                && p.field_1350 >= min.field_1350 && p.field_1350 <= max.field_1350;
    }
}
