package app.network;

import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

/**
 * Runnable posted by the network callback; kind 0 rechecks requirements only under a flag
 * condition, any other kind rechecks whenever the watcher is active.
 */
public final class WatcherTask implements Runnable{
    public final int kind;
    public final NetworkWatcherCallback owner;
    public WatcherTask(NetworkWatcherCallback owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run(){
        switch(kind){
            case 0:{
                // Only rechecks while one of the two lowest flag bits is set
                RequirementsWatcher watcher = this.owner.watcher;
                // A null networkCallback means the watcher is not running, so there is nothing to recheck.
                if (watcher.networkCallback != null && (watcher.notMetRequirements & 3) != 0) {
                    watcher.checkRequirements();
                }
                break;
            }
            default:{
                RequirementsWatcher watcher = this.owner.watcher;
                if (watcher.networkCallback != null) {
                    watcher.checkRequirements();
                }
                break;
            }
        }
    }
}
