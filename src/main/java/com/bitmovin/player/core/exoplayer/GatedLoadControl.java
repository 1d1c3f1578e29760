package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.exoplayer.DefaultLoadControl;
import com.bitmovin.media3.exoplayer.LoadControl;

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
        super();
    }

    // Loading continues only while it is enabled.
    @Override
    public final boolean shouldContinueLoading(LoadControl.Parameters parameters) {
        return this.loadingEnabled && super.shouldContinueLoading(parameters);
    }

    public static final class Guard {
        private Guard() {
        }
    }
}
