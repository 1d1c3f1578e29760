/*
 * Turns gyroscope readings into an accumulated viewing direction. The listener field is built here
 * but not registered. Each reading multiplies the angular speed, converted to degrees per second,
 * by the seconds since the previous reading and adds the result to orientation. Orientation is not
 * reset here and keeps adding up across readings. Only the first reading after initialized is
 * cleared sets a new time base.
 */
package orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bitmovin.player.api.vr.orientation.ViewingDirection;

/**
 * The device's gyroscope as an offset to the VR viewing direction: while its listener is registered
 * (listening), each reading's rotation speed over the time since the previous reading is added to
 * orientation, in degrees. The first reading after a (re)start only sets the time base
 * (initialized). A device without a gyroscope throws UnsupportedOperationException.
 */
public final class GyroscopeSensor {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final SensorEventListener listener;
    public ViewingDirection orientation = new ViewingDirection(0, 0, 0);
    public boolean listening;
    public boolean initialized;
    public long lastTimestampNs;

    public GyroscopeSensor(Context context) {
        // If getSystemService returns null, sensor stays null and the constructor throws below.
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) : null;
        if (this.sensor == null) {
            throw new UnsupportedOperationException("No gyroscope sensor");
        }
        // The listener only forwards readings. Registering and unregistering it is left to the
        // code that sets listening.
        this.listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // event.timestamp is in nanoseconds, which is the unit onReading expects.
                onReading(event.values, event.timestamp);
            }

            // Accuracy changes are ignored, and readings are used whatever their accuracy.
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    /** Adds one reading: rad/s around the device's x (pitch), z (roll) and y (yaw) axes. */
    public void onReading(float[] values, long timestampNs) {
        // Without this step the first time difference would be measured from 0 and produce one
        // huge jump.
        if (!this.initialized) {
            this.initialized = true;
            this.lastTimestampNs = timestampNs;
            return;
        }
        // Readings 20 ms apart give 0.02 s.
        double seconds = (timestampNs - this.lastTimestampNs) / 1e9;
        this.lastTimestampNs = timestampNs;
        // 0.5 rad/s is about 28.65°/s, so over 0.02 s about 0.573° is added. values[0] goes to
        // pitch, values[2] to roll and values[1] to yaw, matching the constructor's order of
        // pitch, roll, yaw.
        this.orientation = new ViewingDirection(
                this.orientation.getPitch() + Math.toDegrees(values[0]) * seconds,
                this.orientation.getRoll() + Math.toDegrees(values[2]) * seconds,
                this.orientation.getYaw() + Math.toDegrees(values[1]) * seconds);
    }
}
