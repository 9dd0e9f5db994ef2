package name.modid;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_2168;

import org.junit.jupiter.api.BeforeAll;

/** Each test class runs in its own JVM (see the pom), started as the loader starts the game. */
abstract class ModTest {
    static final Path CONFIG = Path.of("config", "creeperflee.json");
    static final String DEFAULTS = "{\"enabled\":true,\"detectionRadius\":16.0,\"safeDistanceMin\":10.0,"
            + "\"safeDistanceMax\":15.0,\"fleeSpeed\":1.4,\"scanIntervalTicks\":5}";

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Main.boot();
    }

    /** Writes the file (removes it for null) and loads it as the mod does. */
    static CreeperFleeConfig load(String json) throws IOException {
        if (json == null) {
            Files.deleteIfExists(CONFIG);
        } else {
            Files.writeString(CONFIG, json);
        }
        CreeperFleeConfig.load();
        return CreeperFleeConfig.get();
    }

    static String saved() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).toString();
    }

    static String run(int level, String command) throws CommandSyntaxException {
        class_2168 source = new class_2168(level);
        Main.DISPATCHER.execute(command, source);
        return String.join("\n", source.feedback);
    }
}
