/*
 * Checks that GatedLoadControl's loadingEnabled flag vetoes loading that the default rules would
 * allow, and lifts the veto when set back.
 */
package com.bitmovin.player.core.exoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.LoadControl;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatedLoadControlTest {

    @Test
    public void loadsOnlyWhileTheGateIsOpen() {
        GatedLoadControl loadControl = new GatedLoadControl();
        // Registers the player with the load control first, as a player does before asking for
        // load decisions.
        loadControl.onPrepared(PlayerId.UNSET);
        // An empty buffer: the default rules want to load.
        LoadControl.Parameters emptyBuffer = new LoadControl.Parameters(PlayerId.UNSET, Timeline.EMPTY,
                new MediaSource.MediaPeriodId(new Object()), 0, 0, 1f, true, false, C.TIME_UNSET, C.TIME_UNSET);
        assertTrue(loadControl.shouldContinueLoading(emptyBuffer));
        // The same parameters are reused for every call, so only the flag changes the answer.
        loadControl.loadingEnabled = false;
        assertFalse(loadControl.shouldContinueLoading(emptyBuffer));
        loadControl.loadingEnabled = true;
        assertTrue(loadControl.shouldContinueLoading(emptyBuffer));
    }
}
