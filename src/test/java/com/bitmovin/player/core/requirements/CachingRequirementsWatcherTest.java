/*
 * Drives a CachingRequirementsWatcher for the network requirement against Robolectric's shadow
 * ConnectivityManager. It starts with no active network, then installs a connected Wi-Fi network
 * with validated capabilities and calls onAvailable on every registered callback by hand. The
 * listener lambda collects each not-met bitmask the watcher reports, and the shadow's callback
 * list shows how many registrations doubled start and stop calls leave behind.
 */
package com.bitmovin.player.core.requirements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The network requirement of downloads: the watcher that the offline registry creates reports a
 * missing network, then its return, and repeated starts and stops register and unregister once.
 */
@RunWith(RobolectricTestRunner.class)
public class CachingRequirementsWatcherTest {

    @Test
    public void reportsTheNetworkComingBackAndStartsAndStopsOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the NETWORK bit is unmet, so start() returns Requirements.NETWORK
        // as its not-met mask.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<Integer> reported = new ArrayList<>();
        CachingRequirementsWatcher watcher = new CachingRequirementsWatcher(context,
                (w, notMet) -> reported.add(notMet), new Requirements(Requirements.NETWORK));

        assertEquals(Requirements.NETWORK, watcher.start());
        // A second start without a stop in between; the count of one registered callback below
        // shows it did not register again.
        assertEquals(Requirements.NETWORK, watcher.start());
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Capabilities with VALIDATED are attached to the active network so the watcher's next
        // check finds the network usable.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The shadow does not fire callbacks when the network info changes, so each registered
        // callback is told about the network explicitly.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // Idling runs whatever the watcher posted to the main looper, so the list holds exactly
        // one report: 0, nothing unmet. The starts above reported nothing through the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), reported);

        watcher.stop();
        watcher.stop();
        // Two stops end with zero callbacks, and the second stop on an already stopped watcher
        // must not throw.
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }
}
