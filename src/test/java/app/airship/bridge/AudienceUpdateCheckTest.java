package app.airship.bridge;

import static org.junit.Assert.assertEquals;

import app.json.DisplayValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** Push (issue 17 job 2): the channel's audience update check: a failed registration, no channel, a failed refresh, an update needed or pending. */
public class AudienceUpdateCheckTest {

    private final List<String> refreshed = new ArrayList<>();

    private ExecutorHolder channel(UpdateStatus status, String channelId, boolean refreshOk, String pending) throws Exception {
        PreferenceDataStore store = new PreferenceDataStore();
        if (pending != null) {
            store.put("com.urbanairship.channel.PENDING_AUDIENCE_UPDATES", DisplayValue.parseString(pending));
        }
        return new ExecutorHolder(new ChannelStateStore() {
            @Override public UpdateStatus checkUpdateStatus() { return status; }
            @Override public String getChannelId() { return channelId; }
        }, new AudienceClient() {
            @Override public PreferenceDataStore getDataStore() { return store; }
            @Override public Object refreshAudience(String id, Continuation<? super Boolean> c) {
                refreshed.add(id);
                return refreshOk;
            }
        });
    }

    private static CheckResult check(ExecutorHolder holder) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AudienceUpdateCheckKt.audienceUpdateCheck(holder, c));
    }

    @Test
    public void checkTakesItsPaths() throws Exception {
        ExecutorHolder failed = channel(UpdateStatus.FAILED, "ch-1", true, null);
        assertEquals(CheckResult.FAILURE, check(failed));
        assertEquals(Collections.emptyList(), refreshed);

        assertEquals(CheckResult.SUCCESS, check(channel(UpdateStatus.NEEDS_UPDATE, null, true, null)));
        assertEquals(CheckResult.FAILURE, check(channel(UpdateStatus.UP_TO_DATE, "ch-2", false, null)));

        ExecutorHolder upToDate = channel(UpdateStatus.UP_TO_DATE, "ch-3", true, "[]");
        assertEquals(CheckResult.SUCCESS, check(upToDate));
        assertEquals(Collections.emptyList(), upToDate.getRequestedUpdates());

        ExecutorHolder pending = channel(UpdateStatus.UP_TO_DATE, "ch-4", true, "[{\"tags\":[\"news\"]}]");
        assertEquals(CheckResult.SUCCESS, check(pending));
        assertEquals(Collections.singletonList(0), pending.getRequestedUpdates());

        ExecutorHolder needed = channel(UpdateStatus.NEEDS_UPDATE, "ch-5", true, null);
        assertEquals(CheckResult.SUCCESS, check(needed));
        assertEquals(Collections.singletonList(0), needed.getRequestedUpdates());
        assertEquals(Arrays.asList("ch-2", "ch-3", "ch-4", "ch-5"), refreshed);
    }
}
