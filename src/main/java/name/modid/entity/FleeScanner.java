package name.modid.entity;

import name.modid.CreeperFleeConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_7260;

/**
 * Marks every nearby living mob around a dangerous entity so that {@link FleeFromCreeperGoal}
 * can take over.
 */
public final class FleeScanner {

    private FleeScanner() {
    }

    /** Marks mobs near {@code danger} to flee from it. Server side only. */
    public static void markNearbyMobs(class_1297 danger) {
        class_1937 level = danger.method_73183();
        if (level.method_8608()) return;

        CreeperFleeConfig cfg = CreeperFleeConfig.get();
        // cfg is null before load() has run. Each danger throttles on its own tick count, so
        // different dangers scan on different ticks.
        if (cfg == null || !cfg.enabled) return;

        // Throttle: only scan every scanIntervalTicks ticks, using the entity's own tick count.
        if (danger.field_6012 % cfg.scanIntervalTicks != 0) return;

        double radius = cfg.detectionRadius;
        // The box is only a coarse filter. Its corners reach past the radius, and the
        // squared-distance test below trims matches to a sphere.
        class_238 box = danger.method_5829().method_1014(radius);
        class_243 dangerPos = danger.method_73189();
        double radiusSq = radius * radius;
        // Mark expires a bit after the next scan would refresh it, so a danger that leaves
        // range is forgotten promptly instead of fleeing forever.
        long expiry = level.method_75260() + cfg.scanIntervalTicks * 3L + 10L;

        // With interval 5, marks expire 25 ticks after the scan that set them. Each scan rolls a
        // fresh safe distance: min 10, max 15 and roll 0.4 give 12, stored as 144.
        level.method_8390(class_1308.class, box, mob ->
                mob != danger
                        && mob.method_5805()
                        && !isExcluded(mob)
                        && mob.method_5707(dangerPos) <= radiusSq
        ).forEach(mob -> {
            // Random safe distance per mob (min → max), so the pack scatters instead of
            // running to the exact same spot.
            double safe = cfg.safeDistanceMin
                    + mob.method_59922().method_43058() * (cfg.safeDistanceMax - cfg.safeDistanceMin);
            ((FleeCapable) mob).creeperflee$markFlee(dangerPos, expiry, safe * safe);
        });
    }

    /** Mobs that are never told to flee (the Warden, the Wither and the Ender Dragon). */
    private static boolean isExcluded(class_1308 mob) {
        return mob instanceof class_7260 || mob instanceof class_1528 || mob instanceof class_1510;
    }
}
