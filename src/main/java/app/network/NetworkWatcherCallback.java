/*
 * Turns connectivity callbacks into WatcherTask runs posted to the watcher's handler, so
 * requirement checks run on that handler's thread. Availability, loss and changes in the validated
 * state post a full recheck. An unblocked network, or a repeated validated state, posts a recheck
 * that runs only while the low two bits of notMetRequirements are set.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

public final class NetworkWatcherCallback extends ConnectivityManager.NetworkCallback{
    /**
     * These two fields remember the last validated state seen, so repeated capability callbacks
     * without a change post only the conditional check.
     */
    public boolean hasReported;
    public boolean lastCapability;
    public final RequirementsWatcher watcher;
    public NetworkWatcherCallback(RequirementsWatcher watcher){
        this.watcher = watcher;
    }
    @Override
    public final void onAvailable(Network network){
        watcher.handler.post(new WatcherTask(this, 1));
    }
    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked){
        if(!blocked){
            watcher.handler.post(new WatcherTask(this, 0));
        }
    }
    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities){
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        boolean validated = networkCapabilities.hasCapability(16);
        // The first callback always posts a full check. For example, false then true posts two
        // full checks, while true twice posts one full check and then a conditional one.
        if(!hasReported||lastCapability!=validated){
            hasReported = true;
            lastCapability = validated;
            watcher.handler.post(new WatcherTask(this,1));
        }else if(validated){
            watcher.handler.post(new WatcherTask(this, 0));
        }
    }
    @Override
    public final void onLost(Network network){
        watcher.handler.post(new WatcherTask(this, 1));
    }
}
