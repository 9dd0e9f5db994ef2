// Stand-in for Minecraft's world (class_1937): a list of entities, a game time, a client flag and a border.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    /** Half the border's size, around 0 0. */
    public double border = 3.0E7;
    private final boolean client;
    private long time;

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public long method_75260() {
        return time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.method_73189()) && filter.test(e)).toList();
    }

    public void tick() {
        time++;
        new ArrayList<>(entities).forEach(class_1297::method_5773);
        entities.removeIf(e -> !e.method_5805());
    }
}
