/*
 * Server-side entry point that loads the shared config and registers the /creeperflee command
 * tree. Each subcommand works on the single object returned by CreeperFleeConfig.get(): it changes
 * a field and saves at once, so the file keeps up with each command. Loading has to finish before
 * anything calls get(), because get() returns null until load() has run.
 */
package name.modid;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creeper Flee — entry point. Loads the config and registers the command.
 */
public class Creepermod implements ModInitializer {

    public static final String MOD_ID = "creepermod";
    /**
     * Shared logger, which CreeperFleeConfig also uses for its read and save warnings.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This must run first, because the info line below and every command call
        // CreeperFleeConfig.get(), which stays null until load() has run.
        CreeperFleeConfig.load();
        registerCommands();
        LOGGER.info("[creeperflee] initialized (enabled={})", CreeperFleeConfig.get().enabled);
    }

    /**
     * {@code /creeperflee} command tree (restricted by {@code class_2170.field_31839}).
     * Exposes the mod toggle plus tuning commands.
     *
     * <pre>
     *   /creeperflee              → toggle
     *   /creeperflee on|off|toggle
     *   /creeperflee reload
     *   /creeperflee radius <blocks>
     *   /creeperflee status
     * </pre>
     */
    private void registerCommands() {
        // The callback only builds the tree. Each branch looks up the config when it executes, so
        // toggles and the status line see values changed by a reload or the config screen.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The requires gate on this root literal covers every child. The final executes at the
            // end of the chain makes the bare command toggle, just like toggle.
            dispatcher.register(class_2170.method_9247("creeperflee")
                    .requires(class_2170.method_71774(class_2170.field_31839))

                    .then(class_2170.method_9247("on").executes(ctx -> setEnabled(ctx.getSource(), true)))
                    .then(class_2170.method_9247("off").executes(ctx -> setEnabled(ctx.getSource(), false)))
                    .then(class_2170.method_9247("toggle")
                            .executes(ctx -> setEnabled(ctx.getSource(), !CreeperFleeConfig.get().enabled)))

                    .then(class_2170.method_9247("reload").executes(ctx -> {
                        // Builds a new config object from the file and rewrites a readable file after
                        // sanitizing. Values changed in memory without a save are discarded.
                        CreeperFleeConfig.load();
                        ctx.getSource().method_9226(() -> class_2561.method_43470("[creeperflee] config reloaded"), true);
                        return 1;
                    }))

                    .then(class_2170.method_9247("radius")
                            .then(class_2170.method_9244("blocks", DoubleArgumentType.doubleArg(4.0, 64.0))
                                    .executes(ctx -> {
                                        CreeperFleeConfig cfg = CreeperFleeConfig.get();
                                        cfg.detectionRadius = DoubleArgumentType.getDouble(ctx, "blocks");
                                        // The argument bounds already match sanitize's 4 to 64
                                        // range, so the typed radius passes unchanged, but any
                                        // other out-of-range fields are clamped before the save
                                        // writes them.
                                        cfg.sanitize();
                                        cfg.save();
                                        ctx.getSource().method_9226(
                                                () -> class_2561.method_43470("[creeperflee] detection radius = " + cfg.detectionRadius), true);
                                        return 1;
                                    })))

                    .then(class_2170.method_9247("status").executes(ctx -> {
                        CreeperFleeConfig cfg = CreeperFleeConfig.get();
                        // With default values this reads enabled=true radius=16.0 safe=10.0-15.0
                        // speed=1.40; scanIntervalTicks is not included. Unlike the commands that
                        // change values, this passes false as the second argument of method_9226.
                        String msg = String.format(
                                "[creeperflee] enabled=%s radius=%.1f safe=%.1f-%.1f speed=%.2f",
                                cfg.enabled, cfg.detectionRadius,
                                cfg.safeDistanceMin, cfg.safeDistanceMax, cfg.fleeSpeed);
                        ctx.getSource().method_9226(() -> class_2561.method_43470(msg), false);
                        return 1;
                    }))

                    .executes(ctx -> setEnabled(ctx.getSource(), !CreeperFleeConfig.get().enabled))
            );
        });
    }

    /**
     * Shared by on, off, toggle and the bare command. It saves straight away without calling
     * sanitize and always returns 1 as the command result.
     */
    private static int setEnabled(class_2168 source, boolean value) {
        CreeperFleeConfig cfg = CreeperFleeConfig.get();
        cfg.enabled = value;
        cfg.save();
        source.method_9226(() -> class_2561.method_43470("[creeperflee] " + (value ? "enabled" : "disabled")), true);
        return 1;
    }
}
