// Stand-in for Minecraft's command source (class_2168): a permission level and the feedback it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    public final int level;
    public final List<String> feedback = new ArrayList<>();

    public class_2168(int level) {
        this.level = level;
    }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        feedback.add(message.get().toString());
    }
}
