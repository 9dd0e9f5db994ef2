// Stand-in for Fabric Loader's start and the game's console: loads the mods, then reads verbs from standard input.
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public final class Main {
    public static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    public static final List<ModMenuApi> MOD_MENUS = new ArrayList<>();
    public static final class_310 CLIENT = new class_310();

    /** Reads each fabric.mod.json on the class path, runs its entrypoints and registers the commands. */
    public static void boot() throws Exception {
        List<JsonObject> mods = MixinAgent.mods();
        for (JsonObject mod : mods) {
            // Only en_us translations load, while the game loads the chosen language over en_us.
            URL lang = Main.class.getClassLoader().getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                MixinAgent.read(lang).getAsJsonObject().entrySet().forEach(e -> class_2561.TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        // Client entrypoints run here alongside the main ones, whereas Fabric runs them only on
        // the client.
        entrypoints(mods, "main").forEach(e -> ((ModInitializer) e).onInitialize());
        entrypoints(mods, "client").forEach(e -> ((ClientModInitializer) e).onInitializeClient());
        entrypoints(mods, "modmenu").forEach(e -> MOD_MENUS.add((ModMenuApi) e));
        // Registry access and environment are passed as null here, while Fabric API hands
        // listeners real values.
        CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(DISPATCHER, null, null));
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject points = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : points != null && points.has(kind) ? points.getAsJsonArray(kind) : new JsonArray()) {
                // Only class names with a public no-argument constructor work here; Fabric also
                // accepts method and field references.
                found.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return found;
    }

    public static void main(String[] args) throws Exception {
        boot();
        class_1937 world = new class_1937(false);
        int level = 4;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                if (words[0].startsWith("/")) {
                    class_2168 source = new class_2168(level);
                    DISPATCHER.execute(line.trim().substring(1), source);
                    source.feedback.forEach(System.out::println);
                    continue;
                }
                switch (words[0]) {
                    case "op" -> level = 4;
                    case "deop" -> level = 0;
                    case "summon" -> summon(world, line.trim().substring(6).trim());
                    case "tick" -> System.out.print(tick(world, Integer.parseInt(words[1])));
                    case "menu" -> {
                        menu();
                        show();
                    }
                    case "click" -> {
                        CLIENT.screen.buttons.get(Integer.parseInt(words[1])).press();
                        show();
                    }
                    default -> System.out.println("unknown verb: " + words[0]);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /** Places an entity from {@code <type> <x> <y> <z> [ignited]}. */
    public static class_1297 summon(class_1937 world, String spec) {
        String[] words = spec.split(" +");
        class_1299<?> type = new class_1299<>(words[0]);
        class_1297 entity = switch (words[0]) {
            case "creeper" -> new class_1548(type, world);
            case "tnt" -> new class_1541(type, world);
            case "warden" -> new class_7260(type, world);
            case "wither" -> new class_1528(type, world);
            case "ender_dragon" -> new class_1510(type, world);
            default -> new class_1308(type, world);
        };
        entity.setPos(new class_243(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
        if (words.length > 4 && words[4].equals("ignited") && entity instanceof class_1548 creeper) {
            creeper.ignite();
        }
        return entity;
    }

    /** Runs the ticks, then tells each entity: {@code <type> <x> <y> <z>}. */
    public static String tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
        StringBuilder out = new StringBuilder();
        for (class_1297 e : world.entities) {
            out.append(String.format("%s %.1f %.1f %.1f\n", e.type, e.method_23317(), e.method_23318(), e.method_23321()));
        }
        return out.toString();
    }

    /** Opens the first mod's Mod Menu config screen, with the open screen as its parent. */
    public static class_437 menu() {
        CLIENT.method_1507(MOD_MENUS.get(0).getModConfigScreenFactory().create(CLIENT.screen));
        return CLIENT.screen;
    }

    private static void show() {
        if (CLIENT.screen == null) {
            System.out.println("no screen");
            return;
        }
        class_332 context = new class_332();
        CLIENT.screen.method_25394(context, 0, 0, 0);
        context.lines().forEach(System.out::println);
    }
}
