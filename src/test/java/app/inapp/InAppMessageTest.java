package app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.remoteconfig.ConfigRepository;
import app.remoteconfig.ConfigViewModel;
import app.remoteconfig.InAppMessage;
import app.remoteconfig.LocaleManager;
import app.remoteconfig.RemoteData;
import app.remoteconfig.SourceTrackSet;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-app messages: whether a message may show, refreshing its outdated source first when online. */
@RunWith(RobolectricTestRunner.class)
public class InAppMessageTest {
    private final InAppMessage message = new InAppMessage("https://127.0.0.1/remote-data/contact", "Tue", RemoteData.CONTACT, "c-1");
    private final ConfigViewModel vm = new ConfigViewModel(new ConfigRepository(Collections.emptyList(), () -> true),
            new LocaleManager(), () -> "t", 1);

    private MessageManager manager(boolean current, boolean online) {
        return new MessageManager(RuntimeEnvironment.getApplication(), vm, new NetworkHelper() {
            @Override
            public boolean isConnected(Context context) {
                return online;
            }
        }, m -> current);
    }

    private Object show(MessageManager manager) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShowMessageContinuationKt.showMessage(manager, message, RemoteData.CONTACT, c));
    }

    @Test
    public void outdatedSourceIsRefreshedBeforeTheMessageShows() throws Exception {
        assertEquals(false, show(manager(false, true)));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> RefreshMessagesContinuationKt.refreshMessages(manager(true, true), message, c));
        assertEquals(0, vm.status(RemoteData.CONTACT));
        assertTrue(vm.getRepository().isRefreshing().get());
        // offline: no refresh, the message is shown on its current data
        assertEquals(true, show(manager(true, false)));
        assertEquals(0, vm.status(RemoteData.CONTACT));

        CompletableFuture<Object> shown = CompletableFuture.supplyAsync(() -> {
            try {
                return show(manager(true, true));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        for (int i = 0; i < 200 && vm.getRepository().getFlow().getSubscriptionCount().getValue() == 0; i++) {
            Thread.sleep(10);
        }
        assertFalse(shown.isDone());
        vm.getRepository().getFlow().tryEmit(new Pair<>(RemoteData.CONTACT, SourceTrackSet.NEW_DATA));
        assertEquals(true, shown.get(5, TimeUnit.SECONDS));
        assertEquals(1, vm.status(RemoteData.CONTACT));
        // an up-to-date source shows without waiting
        assertEquals(true, show(manager(true, true)));
    }
}
