// Stand-in for Minecraft's drawing context (class_332): its picture is the drawn text, laid out by y.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_332 {
    private final List<Map.Entry<Integer, String>> drawn = new ArrayList<>();

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int colour) {
        draw(text.toString(), y);
    }

    public void draw(String text, int y) {
        drawn.add(Map.entry(y, text));
    }

    public List<String> lines() {
        drawn.sort(Map.Entry.comparingByKey());
        return drawn.stream().map(Map.Entry::getValue).toList();
    }
}
