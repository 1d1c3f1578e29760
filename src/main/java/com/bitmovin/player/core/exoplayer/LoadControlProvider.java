/*
 * Supplies a new GatedLoadControl, starting from its parent's default limits, on every get call.
 */
package com.bitmovin.player.core.exoplayer;

import inject.InstanceFactory;

public final class LoadControlProvider implements InstanceFactory {
    public LoadControlProvider() {
    }

    @Override
    public final Object get() {
        return new GatedLoadControl();
    }
}
