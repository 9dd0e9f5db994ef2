package name.modid.entity;

import net.minecraft.class_243;

/**
 * Flee state carried by mobs ({@code class_1308}).
 *
 * <p>A mob that is inside a danger's detection radius gets marked with the danger's
 * position. The mark is "sticky" for a few ticks so the mob keeps fleeing even
 * if the danger moves back out of range mid-escape.
 */
public interface FleeCapable {

    /** Mark this mob as fleeing from {@code dangerPos} until {@code expiry} (game time). */
    void creeperflee$markFlee(class_243 dangerPos, long expiry, double safeDistanceSq);

    /** Is the mob currently considered to be fleeing at game time {@code now}? */
    boolean creeperflee$isFleeing(long now);

    /** The position the mob is fleeing from (valid only while {@link #creeperflee$isFleeing} is true). */
    class_243 creeperflee$getFleeFrom();

    /** Squared distance from the danger at which this mob is considered "safe". */
    double creeperflee$getSafeDistanceSq();

    /** Clear the fleeing state. */
    void creeperflee$clearFlee();
}
