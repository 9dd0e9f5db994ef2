/*
 * Injects at the end of the target entity's tick method, method_5773, and passes the entity to
 * FleeScanner.markNearbyMobs on each tick while its fuse counter is positive or it reports
 * ignited.
 */
package name.modid.mixin;

import name.modid.entity.FleeScanner;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public abstract class CreeperMixin {
	@Shadow
	private int field_7227; // currentFuseTime

	@Shadow
	public abstract boolean method_7000(); // isIgnited

	@Inject(method = "method_5773", at = @At("TAIL"))
	private void creeperflee$onTick(CallbackInfo ci) {
		// Skips the scan only when the fuse counter is zero or below and method_7000 also returns
		// false; either condition alone is enough to keep scanning on that tick.
		if (field_7227 <= 0 && !method_7000()) {
			return;
		}
		FleeScanner.markNearbyMobs((class_1548) (Object) this);
	}
}
