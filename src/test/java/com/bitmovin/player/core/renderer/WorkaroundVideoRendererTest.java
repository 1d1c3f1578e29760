/*
 * Checks that WorkaroundVideoRenderer's output-surface workaround switches on only when the device
 * list has an entry matching the running device's Build.MODEL or Build.DEVICE. needsWorkaround
 * builds the renderer with the given list and default codec parts, then asks about a single fixed
 * codec name. Any one matching entry is enough, regardless of the others.
 */
package com.bitmovin.player.core.renderer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecAdapter;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecSelector;
import com.bitmovin.player.api.DeviceDescription;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkaroundVideoRendererTest {

    /**
     * Apart from the device list, the arguments are defaults, so the answer depends only on the
     * list and the Robolectric Build values.
     */
    private static boolean needsWorkaround(List<DeviceDescription> devices) {
        WorkaroundVideoRenderer renderer = new WorkaroundVideoRenderer(() -> null, devices,
                RuntimeEnvironment.getApplication(), MediaCodecAdapter.Factory.getDefault(RuntimeEnvironment.getApplication()),
                MediaCodecSelector.DEFAULT, 0, false, null, null);
        // The codec name stays the same in every case, so only the device list changes the result.
        return renderer.codecNeedsSetOutputSurfaceWorkaround("c2.android.avc.decoder");
    }

    @Test
    public void listedModelOrDeviceNeedsTheSurfaceWorkaround() {
        // An empty list matches nothing, so no workaround is applied.
        assertFalse(needsWorkaround(Collections.emptyList()));
        assertFalse(needsWorkaround(Arrays.asList(new DeviceDescription.ModelName("other-model"),
                new DeviceDescription.DeviceName("other-device"))));
        // A match stands even when a later entry does not match.
        assertTrue(needsWorkaround(Arrays.asList(new DeviceDescription.ModelName(Build.MODEL),
                new DeviceDescription.DeviceName("other-device"))));
        assertTrue(needsWorkaround(Collections.singletonList(new DeviceDescription.DeviceName(Build.DEVICE))));
    }
}
