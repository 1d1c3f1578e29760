/*
 * A single shared provider whose invoke makes a new Timer on each call, so every caller gets its
 * own Timer thread.
 */
package app.integration;

import java.util.Timer;

/**
 * Shared supplier objects. {@link #INSTANCE} makes the Timer on which the player's clock
 * synchronisation runs its periodic time syncs.
 */
public final class ModuleConfigProvider implements ln.a_2<Object> {
    public static final ModuleConfigProvider INSTANCE = new ModuleConfigProvider();

    @Override
    public Object invoke() {
        return new Timer();
    }
}
