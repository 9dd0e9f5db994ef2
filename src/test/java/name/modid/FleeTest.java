/*
 * Summons entities into a world, runs ticks through Main.tick and matches the printed positions,
 * checking which mobs move away from a lit creeper or primed TNT and which stay. A pattern such as
 * 1\d\.\d accepts anything from 10.0 to 19.9.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import name.modid.entity.FleeCapable;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FleeTest extends ModTest {
    class_1937 world = new class_1937(false);

    @BeforeEach
    void reset() throws Exception {
        load(null);
    }

    /** Summons the entities, runs the ticks and tells where every entity is, as the console does. */
    String after(int ticks, String... specs) {
        for (String spec : specs) {
            Main.summon(world, spec);
        }
        return Main.tick(world, ticks);
    }

    /** Lines that are not equal must match as patterns. */
    static void expect(String lines, String actual) {
        assertLinesMatch(lines.lines(), actual.lines());
    }

    @Test
    void mobsRunStraightAwayFromALitCreeper() {
        // The cow at x 3 ends between x 10 and 19.9, and the cow at z -5 ends between z -10 and
        // -19.9. The creeper is no longer listed.
        expect("cow 1\\d\\.\\d 64\\.0 0\\.0\ncow 0\\.0 64\\.0 -1\\d\\.\\d",
                after(60, "creeper 0 64 0 ignited", "cow 3 64 0", "cow 0 64 -5"));
    }

    @Test
    void primedTntScaresMobsAndCreepers() {
        // The TNT stays put, and the creeper at z 3 runs to between z 10 and 19.9, like the cow.
        expect("tnt 0.0 64.0 0.0\ncow 1\\d\\.\\d 64\\.0 0\\.0\ncreeper 0\\.0 64\\.0 1\\d\\.\\d",
                after(60, "tnt 0 64 0", "cow 3 64 0", "creeper 0 64 3"));
    }

    @Test
    void nobodyRunsFromAnUnlitCreeperOutsideTheRadiusWhileDisabledOrInAClientWorld() throws Exception {
        run(4, "creeperflee radius 6");
        // With radius 6, the cow at x 36 is 6 from the lit creeper and runs. The cow at (25, -4)
        // is about 6.4 away and stays, as do the cow beside the unlit creeper and the warden,
        // wither and dragon.
        expect("creeper 0.0 64.0 0.0\ncow 3.0 64.0 0.0\ncow 4\\d\\.\\d 64\\.0 0\\.0\ncow 25.0 64.0 -4.0\nwarden 30.0 64.0 3.0\n"
                + "wither 30.0 64.0 -3.0\nender_dragon 27.0 64.0 0.0", after(60, "creeper 0 64 0", "cow 3 64 0",
                "creeper 30 64 0 ignited", "cow 36 64 0", "cow 25 64 -4", "warden 30 64 3", "wither 30 64 -3", "ender_dragon 27 64 0"));
        run(4, "creeperflee off");
        world = new class_1937(false);
        // While disabled, the cow stays, though the lit creeper is still gone.
        assertEquals("cow 3.0 64.0 0.0\n", after(60, "creeper 0 64 0 ignited", "cow 3 64 0"));
        run(4, "creeperflee on");
        // Re-enabled, but in a world made with true, the cow again stays.
        world = new class_1937(true);
        assertEquals("cow 3.0 64.0 0.0\n", after(60, "creeper 0 64 0 ignited", "cow 3 64 0"));
    }

    @Test
    void marksAreSetEachScanAndExpire() {
        after(0, "creeper 0 64 0 ignited");
        FleeCapable cow = (FleeCapable) Main.summon(world, "cow 0 64 0");
        // With scanIntervalTicks at 5, four ticks bring no mark. The fifth tick sets one that
        // holds for 29 but not for 30.
        after(4);
        assertFalse(cow.creeperflee$isFleeing(4));
        after(1);
        assertTrue(cow.creeperflee$isFleeing(29));
        assertFalse(cow.creeperflee$isFleeing(30));

        world = new class_1937(false);
        ((FleeCapable) Main.summon(world, "cow 40 64 0")).creeperflee$markFlee(new class_243(39, 64, 0), 5, 1.0E6);
        String stopped = after(10);
        assertNotEquals("cow 40.0 64.0 0.0\n", stopped);
        assertEquals(stopped, after(10));
    }

    @Test
    void aMobOnTheCreeperRunsAlongXAndOneWithNoPathIsPushed() {
        // A cow on the creeper's own spot runs along +x.
        expect("cow 1\\d\\.\\d 64\\.0 0\\.0", after(60, "creeper 0 64 0 ignited", "cow 0 64 0"));
        world = new class_1937(false);
        world.border = 10;
        // With border 10, six ticks move the cow only to between x 3.1 and 3.9.
        expect("creeper 0.0 64.0 0.0\ncow 3\\.[1-9] 64\\.0 0\\.0", after(6, "creeper 0 64 0 ignited", "cow 3 64 0"));
    }
}
