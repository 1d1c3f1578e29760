/*
 * Supplies a new BitrateOverrideTrackSelectionFactory on each get call.
 */
package com.bitmovin.player.core.trackselection;

public final class BitrateOverrideFactoryProvider implements tm.b_2 {
    @Override
    public final Object get() {
        return new BitrateOverrideTrackSelection.BitrateOverrideTrackSelectionFactory();
    }
}
