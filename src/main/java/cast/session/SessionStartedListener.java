package cast.session;

import com.google.android.gms.cast.CastDevice;

/**
 * Receives the device, the launched App ID and the session ID when a Cast session opens.
 */
public interface SessionStartedListener {
    /**
     * A callback invoked when a session has been opened on a Cast device.
     *
     * @param castDevice a {@link CastDevice} on which the session has been opened
     * @param applicationId the App ID of the application launched
     * @param sessionId a session identifier
     */
    void onSessionStarted(CastDevice castDevice, String applicationId, String sessionId);
}
