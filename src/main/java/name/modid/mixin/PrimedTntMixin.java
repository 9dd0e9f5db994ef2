/*
 * Calls FleeScanner.markNearbyMobs with the target entity at the end of each of its ticks, and
 * unlike the fuse-gated creeper injection, it checks no condition first.
 */
package name.modid.mixin;

import name.modid.entity.FleeScanner;

import net.minecraft.class_1541;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1541.class)
public abstract class PrimedTntMixin {
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void creeperflee$onTick(CallbackInfo ci) {
        FleeScanner.markNearbyMobs((class_1541) (Object) this);
    }
}
