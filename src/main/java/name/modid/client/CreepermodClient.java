/*
 * Client initializer, limited to the client environment; its setup method does nothing.
 */
package name.modid.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CreepermodClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
