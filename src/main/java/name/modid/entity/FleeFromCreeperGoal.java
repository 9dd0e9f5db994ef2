package name.modid.entity;

import java.util.EnumSet;

import name.modid.CreeperFleeConfig;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_243;

/**
 * Goal that makes a mob run directly away from a creeper until it is far enough away.
 *
 * <p>The position to flee from comes from the mark set by {@link FleeScanner}, which
 * persists for a few ticks. The goal keeps running until the mob is {@code safeDistance}
 * away from where the creeper was last detected, or the mark expires.
 */
public class FleeFromCreeperGoal extends class_1352 {

    private final class_1308 mob;
    private final FleeCapable state;
    private int repathCooldown;

    public FleeFromCreeperGoal(class_1308 mob) {
        this.mob = mob;
        // Every mob given this goal must implement FleeCapable; otherwise construction throws
        // ClassCastException.
        this.state = (FleeCapable) mob;
        // Claims only the MOVE control.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        long now = this.mob.method_73183().method_75260();
        if (!state.creeperflee$isFleeing(now)) return false;
        // Already safely past where the creeper was last seen → no need to start.
        return this.mob.method_5707(state.creeperflee$getFleeFrom()) < state.creeperflee$getSafeDistanceSq();
    }

    @Override
    public boolean method_6266() {
        long now = this.mob.method_73183().method_75260();
        if (!state.creeperflee$isFleeing(now)) return false;
        // Run until the mob is safe distance beyond the last known creeper position.
        if (this.mob.method_5707(state.creeperflee$getFleeFrom()) >= state.creeperflee$getSafeDistanceSq()) {
            // Clearing the mark means a later scan must re-mark this mob before it flees again.
            state.creeperflee$clearFlee();
            return false;
        }
        return true;
    }

    @Override
    public void method_6269() {
        // Zero cooldown lets the first tick re-path at once if the initial path has already
        // finished or failed.
        this.repathCooldown = 0;
        moveAway();
    }

    @Override
    public void method_6270() {
        // Stop moving; clearing the mark (if needed) is handled in method_6266.
        this.mob.method_5942().method_6340();
    }

    @Override
    public boolean method_6267() {
        return true;
    }

    @Override
    public void method_6268() {
        if (this.repathCooldown > 0) this.repathCooldown--;

        // Re-path at most every 10 ticks, and only once the current path is finished.
        if (this.repathCooldown <= 0 && this.mob.method_5942().method_6357()) {
            moveAway();
            this.repathCooldown = 10;
        }
    }

    private void moveAway() {
        class_243 from = state.creeperflee$getFleeFrom();
        class_243 away = this.mob.method_73189().method_1020(from);
        // The horizontal length, as only x and z of the unit vector are used.
        double len = Math.hypot(away.field_1352, away.field_1350);
        if (len < 1.0E-4) {
            // Mob is on top of the creeper — pick an arbitrary horizontal escape direction.
            away = new class_243(1.0, 0.0, 0.0);
        } else {
            away = away.method_1021(1.0 / len);
        }

        // Target a few blocks beyond the safe distance, measured from the creeper's last spot.
        double dist = Math.sqrt(state.creeperflee$getSafeDistanceSq()) + 4.0;
        // The offset starts at the mob's own position. Safe distance 12 gives a target 16 blocks
        // past the mob, directly away from the creeper.
        double tx = this.mob.method_23317() + away.field_1352 * dist;
        double tz = this.mob.method_23321() + away.field_1350 * dist;
        double ty = this.mob.method_23318();

        double speed = CreeperFleeConfig.get().fleeSpeed;
        boolean pathed = this.mob.method_5942().method_6337(tx, ty, tz, speed);

        if (!pathed) {
            // No path found (e.g. mob boxed in by terrain / another entity) — nudge manually
            // away from the creeper so it at least doesn't stand still next to it.
            class_243 push = this.mob.method_18798().method_1031(away.field_1352 * 0.15, 0.0, away.field_1350 * 0.15);
            // Added to the existing velocity, horizontally only. Because it runs only after a
            // failed path attempt, it repeats at most once per 10-tick re-path.
            this.mob.method_18799(push);
            this.mob.field_6037 = true;
        }
    }
}
