/*
 * Returns a new CaptionLabelProvider, with its own empty cache and counter, on every get call.
 */
package com.bitmovin.player.core.source3;

import tm.b_2;

public final class CaptionLabelProviderFactory implements b_2 {
    @Override
    public final Object get() {
        return new CaptionLabelProvider();
    }
}
