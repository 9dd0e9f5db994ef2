// Stand-in for Mod Menu's API: a mod's entrypoint that supplies its config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
