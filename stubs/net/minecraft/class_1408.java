// Stand-in for Minecraft's navigation (class_1408): moves its mob straight to a point inside the border.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        double border = mob.method_73183().border;
        if (Math.abs(x) > border || Math.abs(z) > border) {
            return false;
        }
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        target = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    void tick() {
        if (target == null) {
            return;
        }
        class_243 left = target.method_1020(mob.method_73189());
        double len = left.method_37267();
        double step = 0.25 * speed;
        // Sets the position directly, 0.25 × speed per tick, with no path; Minecraft pathfinds and
        // steers through move control.
        mob.setPos(target.method_1020(left.method_1021(Math.max(0, len - step) / Math.max(len, step))));
        if (len <= step) {
            target = null;
        }
    }
}
