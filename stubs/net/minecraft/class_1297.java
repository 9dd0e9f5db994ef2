// Stand-in for Minecraft's entity (class_1297): position, velocity, age; it joins its world when made.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    public int field_6012;
    public boolean field_6037;
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = pos;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        world.entities.add(this);
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_238 method_5829() {
        // The box here has zero size at the position, while Minecraft's spans the entity's width
        // and height.
        return new class_238(pos, pos);
    }

    public class_243 method_73189() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    public double method_5707(class_243 point) {
        double d = pos.method_1020(point).method_37267();
        return d * d;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void remove() {
        removed = true;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5773() {
        field_6012++;
        // A tick here only adds the velocity and halves it, with none of Minecraft's gravity,
        // collision or block friction.
        pos = pos.method_1031(velocity.field_1352, velocity.field_1351, velocity.field_1350);
        velocity = velocity.method_1021(0.5);
    }
}
