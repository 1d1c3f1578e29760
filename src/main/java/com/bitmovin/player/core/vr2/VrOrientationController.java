/*
 * Computes the VR viewing direction once per frame in update and emits events when it changes.
 * Each frame it starts from a base direction held in directionState, which setViewingDirection
 * sets and setTargetOrientation turns for a short time. It then adds the gyroscope and
 * orientation-provider offsets, compares the result with the last reported direction to decide on
 * VrViewingDirectionChange or VrViewingDirectionChanged events, and clamps yaw and pitch to the
 * source's viewing window. The clamped result is stored as renderedDirection. setPlayerSource
 * loads the start position and event tuning from the source's VR config.
 */
package com.bitmovin.player.core.vr2;

import android.content.Context;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.vr.ViewingDirectionKt;

import ip.a_2;
import ip.b_2;

import orientation.DirectionState;
import orientation.GyroscopeSensor;

public class VrOrientationController implements VrController {
    /**
     * A target rotation keeps being applied until its accumulated time passes this many seconds.
     */
    private static final double CHANGE_COMPLETE_THRESHOLD = 0.1;
    private static final double DEFAULT_EVENT_INTERVAL = 0.25;
    private static final double DEFAULT_CHANGE_THRESHOLD = 5.0;
    /**
     * Seconds that must pass after an event before the next one while the direction is changing.
     * The change threshold uses the same units as the direction components.
     */
    public double eventInterval = DEFAULT_EVENT_INTERVAL;
    public double changeThreshold = DEFAULT_CHANGE_THRESHOLD;
    public final EventEmitter2 eventEmitter;
    public DirectionState directionState;
    public ViewingDirection currentDirection;
    public ViewingDirection renderedDirection;
    public ViewingDirection lastReportedDirection;
    public OrientationProvider orientationProvider;
    public GyroscopeSensor gyroscope;
    public ManifestSources playerSource;
    public double elapsedTime = 0;
    public boolean directionChanging = false;

    public static final a_2 logger = b_2.d(VrOrientationController.class);

    public VrOrientationController(Context context, EventEmitter2 eventEmitter) {
        this.eventEmitter = eventEmitter;
        // The defaults and a zero starting direction hold until a source is handed in
        // (setPlayerSource).
        ViewingDirection viewingDirection = new ViewingDirection(0, 0, 0);
        this.directionState = new DirectionState(viewingDirection);

        boolean startedGyroscope = gyroscope != null && gyroscope.listening;
        // If the sensor cannot be created, the catch below leaves gyroscope null, so update adds
        // no gyroscope offset and the gyroscope start and stop calls do nothing.
        try {
            gyroscope = new GyroscopeSensor(context);

            // start the gyroscope function again if it was started before
            if (startedGyroscope && !gyroscope.listening) {
                gyroscope.initialized = false;
                gyroscope.sensorManager.registerListener(gyroscope.listener, gyroscope.sensor, 1);
                gyroscope.listening = true;
            }

        } catch (UnsupportedOperationException noSensor) {
            logger.error("Gyroscopic orientation controlling is not supported.");

            eventEmitter.emit(new PlayerEvent.Warning(
                    PlayerWarningCode.General,
                    "Gyroscopic orientation controlling is not supported."
            ));
        }

        // initialise directions
        currentDirection = new ViewingDirection(0, 0, 0);
        // The rendered and last reported directions start as copies of the zero direction, so the
        // first update measures change from zero.
        renderedDirection = ViewingDirectionKt.copy(viewingDirection);;
        lastReportedDirection = ViewingDirectionKt.copy(viewingDirection);;
    }

    @Override
    public void update(double timeDeltaSeconds) {
        // move towards the target orientation for a short while
        Vector3 targetOrientation = directionState.targetOrientation;
        if (targetOrientation != null) {
            // Elapsed time builds up across frames, so one target lasts for several frames until
            // it passes CHANGE_COMPLETE_THRESHOLD.
            directionState.elapsed += timeDeltaSeconds;

            ViewingDirection direction = directionState.direction;
            // The target is treated as a rate per second: z drives pitch, x drives roll and y
            // drives yaw. For example, y = 30 with 0.04 s frames adds 1.2 to yaw per frame;
            // elapsed reaches 0.04, 0.08 and 0.12, and the target is cleared after the third
            // frame, for 3.6 in total.
            directionState.direction = new ViewingDirection(
                    targetOrientation.getZ() * timeDeltaSeconds + direction.getPitch(),
                    targetOrientation.getX() * timeDeltaSeconds + direction.getRoll(),
                    targetOrientation.getY() * timeDeltaSeconds + direction.getYaw());

            if (directionState.elapsed > CHANGE_COMPLETE_THRESHOLD) {
                directionState.targetOrientation = null;
                directionState.elapsed = 0;
            }
        }

        // Counts seconds since the last emitted event; it is reset only when an event fires.
        elapsedTime += timeDeltaSeconds;

        // The direction is rebuilt from the base on every frame, so gyroscope and provider offsets
        // are added fresh each time and never build up in directionState.
        currentDirection = ViewingDirectionKt.copy(directionState.direction);

        if (gyroscope != null) {
            currentDirection = ViewingDirectionKt.plus(currentDirection, gyroscope.orientation);
        }

        if (orientationProvider != null) {
            currentDirection = ViewingDirectionKt.plus(currentDirection, orientationProvider.getOrientation());
        }

        // Yaw and pitch are combined as a straight-line distance, while roll is checked on its
        // own. With a threshold of 5, deltas of 3 yaw and 4 pitch give exactly 5, which is no
        // change; 4 and 4 give about 5.66, which is a change.
        double deltaC = Math.abs(currentDirection.getYaw() - lastReportedDirection.getYaw());
        double deltaA = Math.abs(currentDirection.getPitch() - lastReportedDirection.getPitch());
        double deltaB = Math.abs(currentDirection.getRoll() - lastReportedDirection.getRoll());
        boolean compareDirectionChanged = Math.sqrt(deltaA * deltaA + deltaC * deltaC) > changeThreshold
                || deltaB > changeThreshold;
        boolean eventIntervalComplete = elapsedTime >= eventInterval;

        // While the view is idle, the first movement past the threshold is reported at once. Once
        // the view is changing, nothing is emitted until eventInterval has passed. After that, a
        // further large movement emits another Change, and a small one emits Changed and ends the
        // changing phase.
        if (eventIntervalComplete || !directionChanging) {
            final EventEmitter2 emitter = eventEmitter;
            if (compareDirectionChanged) {
                emitter.emit(new PlayerEvent.VrViewingDirectionChange());
                // Resetting the timer and the reference direction makes the next comparison
                // relative to what was just reported.
                elapsedTime = 0;
                lastReportedDirection = ViewingDirectionKt.copy(currentDirection);
                directionChanging = true;
            } else if (directionChanging) {
                emitter.emit(new PlayerEvent.VrViewingDirectionChanged());
                elapsedTime = 0;
                lastReportedDirection = ViewingDirectionKt.copy(currentDirection);
                directionChanging = false;
            }
        }

        // keep the direction inside the configured viewing window
        ViewingDirection clampedDirection = currentDirection;
        if (playerSource != null) {
            Source source = playerSource.getAlternateSources();
            if (source != null) {
                VrViewingWindowConfig viewingWindow = source.getConfig().vrConfig.viewingWindow;
                // Math.max(min, Math.min(v, max)) keeps v within min and max; if min exceeds max,
                // the result is min.
                double clampedC = Math.max(viewingWindow.minYaw, Math.min(clampedDirection.getYaw(), viewingWindow.maxYaw));
                double clampedA = Math.max(viewingWindow.minPitch, Math.min(clampedDirection.getPitch(), viewingWindow.maxPitch));
                clampedDirection = new ViewingDirection(clampedA, clampedDirection.getRoll(), clampedC);
            }
        }
        currentDirection = clampedDirection;
        renderedDirection = ViewingDirectionKt.copy(currentDirection);
    }

    @Override
    public ViewingDirection getRenderedDirection() {
        return renderedDirection;
    }

    @Override
    public void setPlayerSource(ManifestSources playerSource) {
        // The source is stored even when it or its alternate source is null; in that case the
        // current direction and tuning stay as they are.
        this.playerSource = playerSource;
        // The source handed in brings its VR config: its start position (the yaw, rendered and
        // taken as reported), event interval and change threshold apply from here on.
        if (playerSource != null) {
            Source source = playerSource.getAlternateSources();
            if (source != null) {
                VrConfig vr = source.getConfig().vrConfig;
                setViewingDirection(new ViewingDirection(0, 0, vr.startPosition));
                // Setting the rendered and reported directions to the start position stops the
                // first update from reporting the jump to the start position as a change.
                renderedDirection = ViewingDirectionKt.copy(directionState.direction);
                lastReportedDirection = ViewingDirectionKt.copy(directionState.direction);
                eventInterval = vr.viewingDirectionChangeEventInterval;
                changeThreshold = vr.viewingDirectionChangeThreshold;
            }
        }
    }

    @Override
    public boolean isGyroscopeEnabled() {
        // Stays false when the sensor was unsupported at construction.
        return gyroscope != null && gyroscope.listening;
    }

    @Override
    public void setTargetOrientation(Vector3 rotation) {
        // A new call replaces any running rotation and restarts its timer, and it stores a copy of
        // the rotation vector.
        directionState.elapsed = 0;
        directionState.targetOrientation = new Vector3(rotation.getX(), rotation.getY(), rotation.getZ());
    }

    @Override
    public double getEventInterval() {
        return eventInterval;
    }

    @Override
    public void setChangeThreshold(double changeThreshold) {
        this.changeThreshold = changeThreshold;
    }

    @Override
    public void setOrientationProvider(OrientationProvider orientationProvider) {
        this.orientationProvider = orientationProvider;
    }

    @Override
    public void setViewingDirection(ViewingDirection viewingDirection) {
        // Sets a new base and cancels any pending target rotation. The gyroscope and provider
        // offsets are still added on top of it in update.
        directionState.elapsed = 0;
        directionState.targetOrientation = null;
        directionState.direction = ViewingDirectionKt.copy(viewingDirection);
    }

    @Override
    public double getChangeThreshold() {
        return changeThreshold;
    }

    @Override
    public void setEventInterval(double eventInterval) {
        this.eventInterval = eventInterval;
    }

    @Override
    public void startGyroscope() {
        if (gyroscope != null && !gyroscope.listening) {
            gyroscope.initialized = false;
            // The rate argument 1 is the value of SensorManager.SENSOR_DELAY_GAME.
            gyroscope.sensorManager.registerListener(gyroscope.listener, gyroscope.sensor, 1);
            gyroscope.listening = true;
        }
    }

    @Override
    public void stopGyroscope() {
        if (gyroscope != null && gyroscope.listening) {
            gyroscope.sensorManager.unregisterListener(gyroscope.listener);
            gyroscope.listening = false;
            // Zeroing the orientation means update adds no gyroscope offset after stopping, so the
            // view falls back to the base plus the provider offset.
            gyroscope.orientation = new ViewingDirection(0, 0, 0);
        }
    }
}
