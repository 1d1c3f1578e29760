/*
 * Runs the channel audience update check over several stubbed channel states and stores. For each
 * case it checks the result together with the updates it requests. It also checks which channel
 * IDs the check asked to refresh.
 */
package app.airship.bridge;

import static org.junit.Assert.assertEquals;

import app.json.DisplayValue;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** Push: the channel audience update check takes its paths. */
public class AudienceUpdateCheckTest {

    /**
     * Shared by all cases in the test, so the last assertion sees every refresh, in order.
     */
    private final List<String> refreshed = new ArrayList<>();

    private String check(UpdateStatus status, String channelId, boolean refreshOk, String pending) throws Exception {
        PreferenceDataStore store = new PreferenceDataStore();
        // Pending audience updates are seeded as parsed JSON under the store key, but only when a
        // case gives some.
        if (pending != null) store.put("com.urbanairship.channel.PENDING_AUDIENCE_UPDATES", DisplayValue.parseString(pending));
        ExecutorHolder holder = new ExecutorHolder(new ChannelStateStore() {
            @Override public UpdateStatus checkUpdateStatus() { return status; }
            @Override public String getChannelId() { return channelId; }
        }, new AudienceClient() {
            @Override public PreferenceDataStore getDataStore() { return store; }
            @Override public Object refreshAudience(String id, Continuation<? super Boolean> c) {
                refreshed.add(id);
                return refreshOk;
            }
        });
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AudienceUpdateCheckKt.audienceUpdateCheck(holder, c));
        // The result and the requested updates are joined into one string, so each case is a
        // single assertion.
        return result + " " + holder.getRequestedUpdates();
    }

    @Test
    public void checkTakesItsPaths() throws Exception {
        // A failed status fails at once without a refresh, since ch-1 never appears in the
        // refreshed list.
        assertEquals("FAILURE []", check(UpdateStatus.FAILED, "ch-1", true, null));
        // Without a channel ID the check succeeds with nothing requested and no refresh.
        assertEquals("SUCCESS []", check(UpdateStatus.NEEDS_UPDATE, null, true, null));
        // An up-to-date channel still refreshes its audience, and a failed refresh fails the
        // check.
        assertEquals("FAILURE []", check(UpdateStatus.UP_TO_DATE, "ch-2", false, null));
        // An empty pending list requests nothing. One pending entry (ch-4) or a needed update
        // (ch-5) requests update 0.
        assertEquals("SUCCESS []", check(UpdateStatus.UP_TO_DATE, "ch-3", true, "[]"));
        assertEquals("SUCCESS [0]", check(UpdateStatus.UP_TO_DATE, "ch-4", true, "[{\"tags\":[\"news\"]}]"));
        assertEquals("SUCCESS [0]", check(UpdateStatus.NEEDS_UPDATE, "ch-5", true, null));
        // The refresh order follows the cases, ch-2 to ch-5.
        assertEquals(List.of("ch-2", "ch-3", "ch-4", "ch-5"), refreshed);
    }
}
