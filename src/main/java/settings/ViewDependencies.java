/*
 * Builds both helpers once, at construction: an ApiHelper from the context and 29, and a new
 * TrackSupportPredicate.
 */
package settings;

import android.content.Context;

import app.cache.TrackSupportPredicate;

import app.common.ApiHelper;

public final class ViewDependencies {
    public final ApiHelper imageLoader;
    public final TrackSupportPredicate statsCounter;

    public ViewDependencies(Context context) {
        this.imageLoader = new ApiHelper(context, 29);
        this.statsCounter = new TrackSupportPredicate();
    }
}
