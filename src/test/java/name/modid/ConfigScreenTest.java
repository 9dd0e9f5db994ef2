/*
 * Opens the config screen through Main.menu, presses its buttons by index, and reads the labels,
 * the file and the command status. Edits reach the file only when Done is pressed.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.impl.Main;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends ModTest {
    /**
     * Presses buttons on whichever screen is open at that moment.
     */
    static void click(int... buttons) {
        for (int button : buttons) {
            Main.CLIENT.screen.buttons.get(button).press();
        }
    }

    @Test
    void screenEditsTheSettingsAndDoneSavesThem() throws Exception {
        load(null);
        class_437 screen = Main.menu();
        class_332 picture = new class_332();
        screen.method_25394(picture, 0, 0, 0);
        assertEquals(List.of("Creeper Flee", "[0] Mod Enabled: ON", "[1] Detection Radius: 16", "[2] Min Safe Distance: 10",
                "[3] Max Safe Distance: 15", "[4] Flee Speed: 1.4", "[5] Done"), picture.lines());
        // These presses toggle enabled, raise the radius from 16 to 18 and raise the speed from
        // 1.4 to 1.5, yet the file still holds the defaults.
        click(0, 1, 4);
        assertEquals(DEFAULTS, saved());
        click(5);
        assertNull(Main.CLIENT.screen);
        assertEquals("[creeperflee] enabled=false radius=18.0 safe=10.0-15.0 speed=1.50", run(4, "creeperflee status"));
        assertEquals(DEFAULTS.replace("true", "false").replace("16.0", "18.0").replace("1.4", "1.5"), saved());
    }

    @Test
    void valuesWrapPastTheirTop() throws Exception {
        load("{\"detectionRadius\": 64, \"safeDistanceMin\": 15, \"safeDistanceMax\": 15, \"fleeSpeed\": 4}");
        class_437 screen = Main.menu();
        // Radius 64 wraps to 4 and speed 4 wraps to 0.5. Min 15 becomes 16, which pushes max from
        // 15 to 16 too.
        click(1, 2, 4);
        assertEquals("[Mod Enabled: ON, Detection Radius: 4, Min Safe Distance: 16, Max Safe Distance: 16, Flee Speed: 0.5, Done]",
                screen.buttons.toString());
        // Forty-eight presses, one for each value from 16 to 63, take max to 64; the next press
        // wraps it back to 16.
        for (int i = 16; i < 64; i++) {
            click(3);
        }
        assertEquals("Max Safe Distance: 64", screen.buttons.get(3).toString());
        click(3);
        assertEquals("Max Safe Distance: 16", screen.buttons.get(3).toString());
    }
}
