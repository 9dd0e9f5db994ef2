// Stand-in for Minecraft's goal selector (class_1355): stops, starts and ticks goals in priority order.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    void tick() {
        for (Map.Entry<Integer, class_1352> entry : goals) {
            class_1352 goal = entry.getValue();
            if (running.contains(goal) && !goal.method_6266()) {
                running.remove(goal);
                goal.method_6270();
            } else if (!running.contains(goal) && goal.method_6264()) {
                running.add(goal);
                goal.method_6269();
            }
        }
        // Every running goal is ticked on each call, whether or not method_6267 returns true;
        // Minecraft consults it.
        goals.stream().map(Map.Entry::getValue).filter(running::contains).forEach(class_1352::method_6268);
    }
}
