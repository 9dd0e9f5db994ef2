/*
 * Runs the creeperflee command through the shared dispatcher at chosen permission levels, then
 * checks the feedback text and the JSON saved in the config file. Each test starts from
 * load(null), which deletes the file and reloads.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends ModTest {
    @BeforeEach
    void reset() throws Exception {
        load(null);
    }

    @Test
    void switchesSaveAtOnce() throws Exception {
        assertEquals("[creeperflee] disabled", run(4, "creeperflee"));
        // The file already holds the change, with no separate save step.
        assertTrue(saved().contains("\"enabled\":false"));
        assertEquals("[creeperflee] enabled", run(4, "creeperflee"));
        // on and off set the switch outright; toggle flips it, like the bare command.
        assertEquals("[creeperflee] disabled", run(4, "creeperflee off"));
        assertEquals("[creeperflee] enabled", run(4, "creeperflee on"));
        assertEquals("[creeperflee] disabled", run(4, "creeperflee toggle"));
        assertTrue(saved().contains("\"enabled\":false"));
    }

    @Test
    void radiusIsSaved() throws Exception {
        assertEquals("[creeperflee] detection radius = 20.0", run(4, "creeperflee radius 20"));
        assertTrue(saved().contains("\"detectionRadius\":20.0"));
    }

    @Test
    void reloadReadsTheEditedFile() throws Exception {
        Files.writeString(CONFIG, "{\"detectionRadius\": 100, \"fleeSpeed\": 2}");
        assertEquals("[creeperflee] config reloaded", run(4, "creeperflee reload"));
        // Radius 100 comes back as 64.0, so reload clamps it; the safe distances, absent from the
        // file, show their defaults.
        assertEquals("[creeperflee] enabled=true radius=64.0 safe=10.0-15.0 speed=2.00", run(4, "creeperflee status"));
    }

    @Test
    void refusedCommandsChangeNothing() throws Exception {
        // Out-of-range, non-numeric and missing radius values must all throw.
        for (String command : new String[] {"radius 2", "radius 65", "radius abc", "radius"}) {
            assertThrows(CommandSyntaxException.class, () -> run(4, "creeperflee " + command));
        }
        // Level 1 is refused, while level 2 passes below.
        assertThrows(CommandSyntaxException.class, () -> run(1, "creeperflee"));
        assertEquals(DEFAULTS, saved());
        assertEquals("[creeperflee] disabled", run(2, "creeperflee"));
    }
}
