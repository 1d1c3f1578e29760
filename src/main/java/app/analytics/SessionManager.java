/*
 * The instance lock guards the event list and the session start, so logging, resetting and reading
 * may come from different threads. loggedEvents hands out a copy, so callers never see later
 * additions or a reset. The prefs, logger and client are made once per manager, and each accessor
 * returns the same instance every time.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import analytics.MeasurementLogger;

/**
 * The analytics front end's session side: logEvent takes an event (name, origin such as "app" or
 * "auto", time, parameters and flags) into the session's logged events; the session timeout is a
 * stored setting; resetData starts a new session at the given time and drops what was logged.
 */
public class SessionManager {

    /** One logged event, as logEvent took it. */
    public static final class LoggedEvent {
        public final String name;
        public final String origin;
        public final long timestamp;
        public final Bundle params;
        public final boolean isRealtime;

        /**
         * Package-private, so only SessionManager creates entries.
         */
        LoggedEvent(String name, String origin, long timestamp, Bundle params, boolean isRealtime) {
            this.name = name;
            this.origin = origin;
            this.timestamp = timestamp;
            this.params = params;
            this.isRealtime = isRealtime;
        }
    }

    /** A stored long setting. */
    public static final class LongSetting {
        private long value;

        LongSetting(long value) {
            this.value = value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    /** The session's stored settings; the session timeout starts at 30 minutes. */
    public static final class Prefs {
        /**
         * In milliseconds: 30 × 60 × 1000 = 1,800,000.
         */
        public final LongSetting sessionTimeout = new LongSetting(1_800_000L);
    }

    /** The connection to the analytics service: requestData asks it for the current data into the reference. */
    public static class Client {
        /**
         * The number of requestData calls so far.
         */
        public int dataRequests;

        public void requestData(AtomicReference<?> into) {
            dataRequests++;
        }
    }

    /**
     * Created with the manager, so each manager's settings start at the defaults.
     */
    private final Prefs prefs = new Prefs();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final Client client;
    private final List<LoggedEvent> events = new ArrayList<>();
    /**
     * 0 until resetData starts a session.
     */
    private long sessionStart;

    public SessionManager(Client client) {
        this.client = client;
    }

    public Prefs prefs() {
        return prefs;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public Client client() {
        return client;
    }

    /**
     * Events are kept in call order, duplicates included, and the timestamp is stored as given.
     */
    public synchronized void logEvent(String name, String origin, long timestamp, Bundle params, boolean isRealtime,
                                      boolean isInternal, boolean isAuto, String previousName) {
        // The params are copied, or an empty Bundle is used for null, so the caller can change its
        // Bundle without altering the logged event.
        events.add(new LoggedEvent(name, origin, timestamp, params == null ? new Bundle() : new Bundle(params), isRealtime));
    }

    /**
     * With startNewSession false only the events are dropped; with true, resetData(5000, true)
     * also makes sessionStart() return 5000.
     */
    public synchronized void resetData(long time, boolean startNewSession) {
        events.clear();
        if (startNewSession) {
            sessionStart = time;
        }
    }

    public synchronized List<LoggedEvent> loggedEvents() {
        // A read-only copy, so the caller needs no lock to iterate and later logging does not
        // change it.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized long sessionStart() {
        return sessionStart;
    }
}
