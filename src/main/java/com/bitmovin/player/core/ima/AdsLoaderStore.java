/*
 * Maps each AdItemState to one e0_2 value that can be stored, looked up and released per item, and
 * is disposable as a whole.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.ads.AdItemState;
import com.google.ads.interactivemedia.v3.impl.e0_2;

public interface AdsLoaderStore extends Disposable {
    void releaseLoader(AdItemState adItemState);

    e0_2 getLoader(AdItemState adItemState);

    void putLoader(AdItemState adItemState, e0_2 loader);
}
