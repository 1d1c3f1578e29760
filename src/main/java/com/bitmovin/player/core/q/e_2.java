package com.bitmovin.player.core.q;

import app.integration.ModuleConfigProvider;

public final class e_2 {
    // Creates the timer used by the clock.
    public final ln.a_2 a;

    /**
     * The timer supplier is the shared ModuleConfigProvider instance.
     */
    public e_2() {
        ModuleConfigProvider moduleConfigProvider = ModuleConfigProvider.INSTANCE;
        this.a = moduleConfigProvider;
    }
}
