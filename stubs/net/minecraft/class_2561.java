// Stand-in for Minecraft's text (class_2561): literal, or translated from the loaded en_us.json files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    @Override
    public String toString() {
        // Gives the resolved text, where Minecraft's toString gives a debug form instead.
        return translatable ? TRANSLATIONS.getOrDefault(text, text) : text;
    }
}
