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
                // A null g means the watcher is not running, so there is nothing to recheck.
                if (watcher.g != null && (watcher.f & 3) != 0) {
                    watcher.a();
                }
                break;
            }
            default:{
                RequirementsWatcher watcher = this.owner.watcher;
                if (watcher.g != null) {
                    watcher.a();
                }
                break;
            }
        }
    }
}
