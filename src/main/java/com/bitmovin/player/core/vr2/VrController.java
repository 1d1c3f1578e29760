/*
 * Declares the controls for a VR viewing direction: a per-frame update driven by elapsed seconds,
 * ways to set the direction, a target rotation, an extra orientation source and the playing
 * source, tuning for change events, gyroscope switching, and the direction that ends up rendered.
 */
package com.bitmovin.player.core.vr2;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.source.ManifestSources;

public interface VrController {
    void update(double timeDeltaSeconds);

    void setViewingDirection(ViewingDirection viewingDirection);

    void setTargetOrientation(Vector3 rotation);

    void setOrientationProvider(OrientationProvider orientationProvider);

    void setPlayerSource(ManifestSources playerSource);

    void setEventInterval(double eventInterval);

    double getEventInterval();

    void setChangeThreshold(double changeThreshold);

    double getChangeThreshold();

    void startGyroscope();

    void stopGyroscope();

    boolean isGyroscopeEnabled();

    ViewingDirection getRenderedDirection();
}
