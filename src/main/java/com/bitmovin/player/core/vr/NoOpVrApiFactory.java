/*
 * Each get call constructs a new NoOpVrApi, so instances are never shared.
 */
package com.bitmovin.player.core.vr;

import tm.b_2;

public final class NoOpVrApiFactory implements b_2 {
    @Override
    public final Object get() {
        return new NoOpVrApi();
    }
}
