package name.modid;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Mod configuration. Persisted to {@code config/creeperflee.json}.
 */
public class CreeperFleeConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until the first load() or save() resolves it.
     */
    private static Path configPath;
    /**
     * load() replaces this object, so a reference taken earlier from get() stops tracking the live
     * config.
     */
    private static CreeperFleeConfig INSTANCE;

    /** Master enable/disable switch (toggled via /creeperflee and the config screen). */
    public boolean enabled = true;

    /** Radius in blocks within which a creeper is detected. */
    public double detectionRadius = 16.0;

    /** Minimum distance (blocks) a fleeing mob tries to put between itself and the creeper. */
    public double safeDistanceMin = 10.0;

    /** Maximum distance (blocks). Each mob picks a random value within [min, max]. */
    public double safeDistanceMax = 15.0;

    /** Movement speed modifier passed to the pathfinder while fleeing. */
    public double fleeSpeed = 1.4;

    /** Scan/poll interval in ticks. Lower = more responsive, higher = cheaper. */
    public int scanIntervalTicks = 5;

    public static CreeperFleeConfig get() {
        return INSTANCE;
    }

    public static void load() {
        configPath = FabricLoader.getInstance().getConfigDir().resolve("creeperflee.json");
        CreeperFleeConfig loaded = null;
        if (Files.exists(configPath)) {
            try {
                // Fields absent from the file keep their initializer defaults. An empty file
                // parses to null and falls back to defaults.
                loaded = GSON.fromJson(Files.readString(configPath), CreeperFleeConfig.class);
            } catch (Exception e) {
                Creepermod.LOGGER.warn("[creeperflee] Failed to read config, using defaults", e);
                // The file is not rewritten, so the user's settings in it can still be mended.
                INSTANCE = new CreeperFleeConfig();
                return;
            }
        }
        INSTANCE = loaded != null ? loaded : new CreeperFleeConfig();
        // Sanitize before saving so the rewritten file always holds in-range values. Saving also
        // creates the file on first run.
        INSTANCE.sanitize();
        INSTANCE.save();
    }

    public void save() {
        try {
            if (configPath == null) {
                configPath = FabricLoader.getInstance().getConfigDir().resolve("creeperflee.json");
            }
            Files.writeString(configPath, GSON.toJson(this));
        } catch (IOException e) {
            Creepermod.LOGGER.warn("[creeperflee] Failed to save config", e);
        }
    }

    /** Keep values in sane ranges (also covers configs edited by hand). */
    public void sanitize() {
        detectionRadius = clamp(detectionRadius, 4.0, 64.0);
        safeDistanceMin = clamp(safeDistanceMin, 1.0, 60.0);
        // Clamped after min, so max is never below the clamped min; e.g. min 12, max 8 gives max
        // 12.
        safeDistanceMax = clamp(safeDistanceMax, safeDistanceMin, 64.0);
        fleeSpeed = clamp(fleeSpeed, 0.5, 4.0);
        // Clamped as a double, then truncated. It is never below 1, which keeps the scanner's
        // modulo from dividing by zero.
        scanIntervalTicks = (int) clamp(scanIntervalTicks, 1.0, 40.0);
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }
}
