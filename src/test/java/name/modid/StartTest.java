/*
 * Checks the config file written at start, and how a hand-edited, broken or empty file is loaded
 * and rewritten.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ModTest {
    @Test
    void startWritesTheDefaultsAndRegistersTheCommand() throws Exception {
        assertEquals(DEFAULTS, saved());
        assertEquals("[creeperflee] enabled=true radius=16.0 safe=10.0-15.0 speed=1.40", run(4, "creeperflee status"));
    }

    @Test
    void handEditedFileIsClampedAndRewritten() throws Exception {
        // Radius 100 becomes 64 and scan 0 becomes 1, while max 8 is raised to match min 12.
        load("{\"detectionRadius\": 100, \"scanIntervalTicks\": 0, \"safeDistanceMin\": 12, \"safeDistanceMax\": 8}");
        assertEquals("{\"enabled\":true,\"detectionRadius\":64.0,\"safeDistanceMin\":12.0,"
                + "\"safeDistanceMax\":12.0,\"fleeSpeed\":1.4,\"scanIntervalTicks\":1}", saved());
        // Unparsable JSON gives the defaults and leaves the file as written, while an empty file
        // is replaced by the defaults.
        assertEquals(16.0, load("{\"detectionRadius\": 30,, }").detectionRadius);
        assertEquals("{\"detectionRadius\": 30,, }", Files.readString(CONFIG));
        load("");
        assertEquals(DEFAULTS, saved());
    }
}
