/*
 * Column of six buttons: five of them edit the shared config object in place and relabel
 * themselves, and Done closes the screen. Edits change the in-memory config at once, but they
 * reach the file only when method_25419 sanitizes and saves on close. That method then switches
 * back to the parent screen.
 */
package name.modid.client.compat;

import name.modid.CreeperFleeConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * In-game configuration screen for Creeper Flee (opened from Mod Menu).
 * Buttons cycle through values of the same fields persisted by {@link CreeperFleeConfig}.
 */
@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * Fetched once at construction, so the buttons mutate the same object that get() returned at
     * that moment.
     */
    private final CreeperFleeConfig cfg = CreeperFleeConfig.get();
    /** Bound to a field so the "max" button can be re-labelled after "min" changes. */
    private class_4185 safeMaxButton;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("creeperflee.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The column is 220 wide and centred on half of field_22789; for example, a value of 400
        // gives cx 200 and x 90. Rows are 26 apart with 20-high buttons, leaving 6 between them.
        int cx = this.field_22789 / 2;
        int w = 220;
        int x = cx - w / 2;
        int y = this.field_22790 / 4;
        int step = 26;

        this.method_37063(class_4185.method_46430(enabledText(), b -> {
            cfg.enabled = !cfg.enabled;
            // The toggle is not saved here; it is written on close.
            b.method_25355(enabledText());
        }).method_46434(x, y, w, 20).method_46431());
        y += step;

        this.method_37063(class_4185.method_46430(radiusText(), b -> {
            // The value steps by 2 from the default 16 up to 64; the next press gives 66, which
            // wrap turns back to 4.
            cfg.detectionRadius = wrap(cfg.detectionRadius + 2.0, 4.0, 64.0);
            cfg.sanitize();
            b.method_25355(radiusText());
        }).method_46434(x, y, w, 20).method_46431());
        y += step;

        this.method_37063(class_4185.method_46430(safeMinText(), b -> {
            // Runs 1 to 60, then back to 1. Raising min past max makes sanitize lift max, e.g. min
            // 15 to 16 with max 15 makes max 16.
            cfg.safeDistanceMin = wrap(cfg.safeDistanceMin + 1.0, 1.0, 60.0);
            cfg.sanitize();
            b.method_25355(safeMinText());
            // Keep the "max" label in sync — sanitize() may have pushed max up.
            if (safeMaxButton != null) {
                // The null check only guards the label update. By the time a click runs this
                // lambda, init has already assigned safeMaxButton.
                safeMaxButton.method_25355(safeMaxText());
            }
        }).method_46434(x, y, w, 20).method_46431());
        y += step;

        safeMaxButton = class_4185.method_46430(safeMaxText(), b -> {
            // The lower bound is the current min, so passing 64 restarts max at min rather than
            // below it.
            cfg.safeDistanceMax = wrap(cfg.safeDistanceMax + 1.0, cfg.safeDistanceMin, 64.0);
            cfg.sanitize();
            b.method_25355(safeMaxText());
        }).method_46434(x, y, w, 20).method_46431();
        this.method_37063(safeMaxButton);
        y += step;

        this.method_37063(class_4185.method_46430(speedText(), b -> {
            // Rounding to one decimal stops float drift, e.g. 1.4 + 0.1 gives 1.5000000000000002
            // and rounds to 1.5. Past 4.0 the value wraps to 0.5.
            cfg.fleeSpeed = wrap(Math.round((cfg.fleeSpeed + 0.1) * 10.0) / 10.0, 0.5, 4.0);
            cfg.sanitize();
            b.method_25355(speedText());
        }).method_46434(x, y, w, 20).method_46431());
        // Leaves an extra 8 above Done to set it apart from the value buttons.
        y += step + 8;

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
                        .method_46434(x, y, w, 20)
                        .method_46431()
        );
    }

    /** Cycles a value back to {@code min} once it exceeds {@code max}. */
    private static double wrap(double value, double min, double max) {
        // Only the upper bound is checked. A value already below min passes through unchanged and
        // is left for sanitize to clamp.
        return value > max ? min : value;
    }

    // --- Live button labels -------------------------------------------------

    private class_2561 enabledText() {
        return class_2561.method_43470("Mod Enabled: " + (cfg.enabled ? "ON" : "OFF"));
    }

    private class_2561 radiusText() {
        return class_2561.method_43470(String.format("Detection Radius: %.0f", cfg.detectionRadius));
    }

    private class_2561 safeMinText() {
        return class_2561.method_43470(String.format("Min Safe Distance: %.0f", cfg.safeDistanceMin));
    }

    private class_2561 safeMaxText() {
        return class_2561.method_43470(String.format("Max Safe Distance: %.0f", cfg.safeDistanceMax));
    }

    private class_2561 speedText() {
        return class_2561.method_43470(String.format("Flee Speed: %.1f", cfg.fleeSpeed));
    }

    // --- Rendering ----------------------------------------------------------

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // The title text is drawn after the superclass call, centred at half of field_22789 and 20
        // down, in colour 0xFFFFFF.
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }

    /** Sanitizes and saves the config, then returns to the parent screen. */
    @Override
    public void method_25419() {
        // Sanitize runs before save, so the file receives clamped values. Switching screens is
        // skipped when field_22787 is null.
        cfg.sanitize();
        cfg.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
