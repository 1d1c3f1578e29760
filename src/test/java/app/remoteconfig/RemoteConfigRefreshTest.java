package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import work.RefreshResult;

/** Remote config: a refresh loads every source with the token, locale and random value and reports each outcome. */
public class RemoteConfigRefreshTest {

    static final class Loader implements PageLoader {
        final RemoteData source;
        final SourceTrackSet outcome;
        final List<String> calls = new ArrayList<>();

        Loader(RemoteData source, SourceTrackSet outcome) {
            this.source = source;
            this.outcome = outcome;
        }

        @Override
        public RemoteData getSource() {
            return source;
        }

        @Override
        public Object load(String query, Locale locale, int pageIndex, Continuation<? super SourceTrackSet> c) {
            calls.add(query + "|" + locale + "|" + pageIndex);
            return outcome;
        }
    }

    private static Object run(ConfigViewModel vm, List<Object> seen) throws Exception {
        Job job = FlowKt.launchIn(FlowKt.onEach(vm.getRepository().getFlow(), (v, c) -> {
            seen.add(v);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> RefreshCoroutineKt.refresh(vm, c));
        for (int i = 0; i < 100 && seen.size() < 2; i++) {
            Thread.sleep(10);
        }
        job.cancel(null);
        return result;
    }

    @Test
    public void refreshLoadsEverySourceAndRetriesWhenOneFails() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            refreshWithOneFailingSource();
        } finally {
            Locale.setDefault(before);
        }
    }

    private void refreshWithOneFailingSource() throws Exception {
        Loader app = new Loader(RemoteData.APP, SourceTrackSet.NEW_DATA);
        Loader contact = new Loader(RemoteData.CONTACT, SourceTrackSet.FAILED);
        ConfigViewModel vm = new ConfigViewModel(new ConfigRepository(Arrays.asList(app, contact), () -> true),
                new LocaleManager(), () -> "token-7", 4242);
        vm.requestRefresh();
        List<Object> seen = new CopyOnWriteArrayList<>();

        assertEquals(RefreshResult.RETRY, run(vm, seen));
        assertEquals(Arrays.asList("token-7|de_DE|4242"), app.calls);
        assertEquals(Arrays.asList("token-7|de_DE|4242"), contact.calls);
        assertFalse(vm.getRepository().isRefreshing().get());
        assertEquals(2, seen.size());
        assertTrue(seen.contains(new Pair<>(RemoteData.CONTACT, SourceTrackSet.FAILED)));
        assertEquals("Waiting for remote data to refresh successfully CONTACT", new RefreshMessageLambda(RemoteData.CONTACT, 0).invoke());
    }

    @Test
    public void skippedSourcesSucceedWithoutLoading() throws Exception {
        Loader app = new Loader(RemoteData.APP, SourceTrackSet.FAILED);
        ConfigViewModel vm = new ConfigViewModel(new ConfigRepository(Arrays.asList(app), () -> false),
                new LocaleManager(), () -> "t", 1);
        List<Object> seen = new CopyOnWriteArrayList<>();
        assertEquals(RefreshResult.SUCCESS, run(vm, seen));
        assertTrue(app.calls.isEmpty());
        assertEquals(Arrays.asList(new Pair<>(RemoteData.APP, SourceTrackSet.SKIPPED)), seen);
    }
}
