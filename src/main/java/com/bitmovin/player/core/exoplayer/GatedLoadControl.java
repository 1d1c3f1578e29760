package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.exoplayer.DefaultLoadControl;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;

/**
 * Load control whose loading can be halted by clearing loadingEnabled, without changing the buffer
 * rules of the parent.
 */
public class GatedLoadControl extends DefaultLoadControl {
    /**
     * Read on each load decision; clearing it stops further loading until it is set again.
     */
    public boolean loadingEnabled = true;

    // Companion instance created when the class is loaded.
    static {
        new Guard();
    }

    public GatedLoadControl() {
        // The second argument is passed through to the parent constructor unchanged.
        super(new DefaultAllocator(), true);
    }

    // Loading continues only while it is enabled.
    @Override
    public final boolean i(long positionUs, long bufferedDurationUs, float speed) {
        return this.loadingEnabled && super.i(positionUs, bufferedDurationUs, speed);
    }

    @Override
    public final void j(boolean reset) {
        super.j(reset);
    }

    public static final class Guard {
        private Guard() {
        }
    }
}
