/*
 * Declares the VR controls a player exposes. Stereo mode and the gyroscope are getter and setter
 * pairs. The viewing direction can be set outright or turned by a speed vector, and an interval
 * and a degree threshold throttle the reports of its changes. The app can also swap in the
 * VrRenderer that draws the content and the OrientationProvider whose changes are added to the
 * direction.
 */
package com.bitmovin.player.api.vr;

import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

/**
 * VR controls of the player: stereo mode, the gyroscope, the viewing direction and how its changes
 * are reported, and the renderer and orientation source to use.
 */
public interface VrApi {
    boolean isStereo();

    void setStereo(boolean stereo);

    boolean isGyroscopeEnabled();

    void setGyroscopeEnabled(boolean enabled);

    /** The direction currently rendered; null where VR is unavailable. */
    ViewingDirection getViewingDirection();

    void setViewingDirection(ViewingDirection direction);

    /** Turns the view at the given speed, in degrees per second around each axis. */
    void moveViewingDirection(Vector3 direction);

    /** Seconds between viewing direction change reports. */
    double getViewingDirectionChangeEventInterval();

    void setViewingDirectionChangeEventInterval(double interval);

    /** Degrees the direction must change before a change is reported. */
    double getViewingDirectionChangeThreshold();

    void setViewingDirectionChangeThreshold(double threshold);

    void setVrRenderer(VrRenderer renderer);

    void setOrientationProvider(OrientationProvider orientationProvider);
}
