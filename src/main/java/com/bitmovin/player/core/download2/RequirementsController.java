package com.bitmovin.player.core.download2;

import android.content.Context;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

/**
 * Reads, watches and applies download requirements for a given context.
 */
public interface RequirementsController {
    // gets the current requirements
    Requirements getRequirements();
    // creates a new requirements watcher to watch for changes in the requirements
    RequirementsWatcher createWatcher(Context context, RequirementsWatcher.Listener listener);
    // applies the given requirements
    void applyRequirements(Requirements requirements, Context context);
}
