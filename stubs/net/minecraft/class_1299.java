// Stand-in for Minecraft's entity type (class_1299): its name.
package net.minecraft;

public class class_1299<T> {
    private final String name;

    public class_1299(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
