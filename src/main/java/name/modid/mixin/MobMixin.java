/*
 * Adds flee state to every instance of the target mob class and registers a FleeFromCreeperGoal at
 * priority 0 when each mob is constructed. Other code writes the state through
 * creeperflee$markFlee and reads it through the FleeCapable accessors. A mob counts as fleeing
 * only while a danger position is set and the game time is still before the stored expiry.
 */
package name.modid.mixin;

import name.modid.entity.FleeCapable;
import name.modid.entity.FleeFromCreeperGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1355;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobMixin extends class_1309 implements FleeCapable {

	@Shadow
	protected class_1355 field_6201; // goalSelector

	protected MobMixin(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	private class_243 creeperflee$fleeFrom;
	private long creeperflee$fleeUntil;
	private double creeperflee$safeDistanceSq;

	/**
	 * The goal receives this mob cast through Object, because the mixin class is not a subtype of
	 * the target at compile time.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void creeperflee$addGoal(class_1299<? extends class_1308> type, class_1937 world, CallbackInfo ci) {
		field_6201.method_6277(0, new FleeFromCreeperGoal((class_1308) (Object) this));
	}

	@Override
	public void creeperflee$markFlee(class_243 dangerPos, long expiry, double safeDistanceSq) {
		this.creeperflee$fleeFrom = dangerPos;
		this.creeperflee$fleeUntil = expiry;
		this.creeperflee$safeDistanceSq = safeDistanceSq;
	}

	@Override
	public boolean creeperflee$isFleeing(long gameTime) {
		// With an expiry of 100, the mob flees at game time 99 but not at 100; once the position
		// is null, the result is false at any time.
		return creeperflee$fleeFrom != null && gameTime < creeperflee$fleeUntil;
	}

	@Override
	public class_243 creeperflee$getFleeFrom() {
		return creeperflee$fleeFrom;
	}

	@Override
	public double creeperflee$getSafeDistanceSq() {
		return creeperflee$safeDistanceSq;
	}

	@Override
	public void creeperflee$clearFlee() {
		// Leaves the safe distance unchanged; only the next markFlee call replaces it.
		this.creeperflee$fleeFrom = null;
		this.creeperflee$fleeUntil = 0L;
	}
}
