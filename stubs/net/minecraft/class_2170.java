// Stand-in for Minecraft's command manager (class_2170): node builders and the permission rule.
package net.minecraft;

import java.util.function.Predicate;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    public static final int field_31839 = 2;

    /**
     * Gives a plain builder with no type, where Minecraft returns Brigadier's
     * LiteralArgumentBuilder.
     */
    public static ArgumentBuilder<class_2168> method_9247(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public static Predicate<class_2168> method_71774(int level) {
        return source -> source.level >= level;
    }
}
