/*
 * Runs a deferred screen_view event and a session-timeout update on one worker thread. It then
 * checks that the session logged the event with the parameters it had when queued and stored the
 * timeout. A later timeout runnable with mode 1 resets the session: logged events are cleared, the
 * start time becomes the given value and the client sees one data request.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics: an event deferred to the worker is handed to the analytics front end; session timeout and reset. */
@RunWith(RobolectricTestRunner.class)
public class SessionEventsTest {

    @Test
    public void deferredEventReachesTheSessionAndResetStartsANewOne() throws Exception {
        SessionManager.Client client = new SessionManager.Client();
        SessionManager session = new SessionManager(client);
        Bundle params = new Bundle();
        params.putString("screen_name", "Live");
        // A single-thread executor runs the two tasks in submission order, and awaitTermination
        // makes both finish before anything is read.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.execute(new DeferredEventRunnable(session, "screen_view", "app", 1_700_000_000_000L, params, true, false, false));
        worker.execute(new SessionTimeoutRunnable(session, 600_000L, 0));
        worker.shutdown();
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
        // The bundle is changed after the event ran, so the "Live" check below shows the logged
        // event does not follow later edits to it.
        params.putString("screen_name", "changed later");

        assertEquals(1, session.loggedEvents().size());
        SessionManager.LoggedEvent event = session.loggedEvents().get(0);
        assertEquals("screen_view", event.name);
        assertEquals("app", event.origin);
        assertEquals("Live", event.params.getString("screen_name"));
        assertEquals(600_000L, session.prefs().sessionTimeout.getValue());

        // Mode 0 above stored 600000 as the timeout; mode 1 with a timestamp instead starts a new
        // session at that time.
        new SessionTimeoutRunnable(session, 1_700_000_100_000L, 1).run();
        assertTrue(session.loggedEvents().isEmpty());
        assertEquals(1_700_000_100_000L, session.sessionStart());
        assertEquals(1, client.dataRequests);
    }
}
