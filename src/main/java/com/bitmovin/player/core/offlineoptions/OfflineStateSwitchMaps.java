/*
 * Holds the table that OfflineOptionEntry2.prepareDownload switches on, sized to the number of
 * OfflineOptionEntryState values.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

public final class OfflineStateSwitchMaps {
    // Maps the ordinal of an OfflineOptionEntryState to its switch case number
    public static final class StateMapping {
        public static final int[] $SwitchMap$com$bitmovin$player$api$offline$options$OfflineOptionEntryState;

        static {
            // Six slots are set by ordinal: 0 to 1, 1 to 2, 4 to 3, 2 to 4, 3 to 5 and 5 to 6, so
            // case numbers do not follow ordinal order; any further slot stays 0 and reaches a
            // switch's default branch.
            int[] cases = new int[OfflineOptionEntryState.values().length];
            try {
                cases[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                cases[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                cases[4] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                cases[2] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                cases[3] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                cases[5] = 6;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$bitmovin$player$api$offline$options$OfflineOptionEntryState = cases;
        }
    }
}
