package app.notification.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Parcel;
import app.holder.NotificationData;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local notifications: a channel, a displayed notification, queried and cancelled through the tasks. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTasksTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.context = app;
        manager = app.getSystemService(NotificationManager.class);
        try {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyInitializedInThisJvm) {
            // WorkManager keeps one instance per process
        }
    }

    private Notification posted(String channelId, Bundle stored) {
        Notification n = new Notification.Builder(app, channelId)
                .setContentTitle("Kickoff").setContentText("Game starts in 5 minutes").setSmallIcon(android.R.drawable.ic_dialog_info)
                .build();
        if (stored != null) {
            n.extras.putBundle("notifee.notification", stored);
        }
        return n;
    }

    @Test
    public void channelDisplayQueryAndCancel() throws Exception {
        NotificationChannel channel = new NotificationChannel("sports", "Sports", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Scores");
        manager.createNotificationChannel(channel);
        Bundle stored = new Bundle();
        stored.putString("id", "goal-1");
        stored.putString("title", "Kickoff");
        // the library posts under the tag and the id's hashCode
        manager.notify("news", "goal-1".hashCode(), posted("sports", stored));

        assertEquals(Boolean.TRUE, new NotificationChannelTask("sports", 2).call());
        assertEquals(Boolean.FALSE, new NotificationChannelTask("sports", 0).call());
        Bundle mapped = (Bundle) new NotificationChannelTask("sports", 3).call();
        assertEquals("Sports", mapped.getString("name"));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, mapped.getInt("importance"));
        assertEquals("Scores", mapped.getString("description"));
        assertEquals(1, ((List<?>) new NotificationQueryTask(1).call()).size());

        List<Bundle> displayed = (List<Bundle>) new NotificationQueryTask(2).call();
        assertEquals(1, displayed.size());
        assertEquals("goal-1", displayed.get(0).getString("id"));
        assertEquals("Kickoff", displayed.get(0).getBundle("notification").getString("title"));

        new NotificationCancelTask("news", 0, Arrays.asList("goal-1")).call();
        assertEquals(0, shadowOf(manager).getActiveNotifications().length);
        assertTrue(((List<?>) new NotificationQueryTask(2).call()).isEmpty());
    }

    @Test
    public void importanceNoneIsBlockedAndUnknownChannelsAreNot() throws Exception {
        manager.createNotificationChannel(new NotificationChannel("muted", "Muted", NotificationManager.IMPORTANCE_NONE));
        assertEquals(Boolean.TRUE, new NotificationChannelTask("muted", 0).call());
        assertTrue(((Bundle) new NotificationChannelTask("muted", 3).call()).getBoolean("blocked"));
        assertEquals(Boolean.FALSE, new NotificationChannelTask("nope", 0).call());
        assertEquals(Boolean.FALSE, new NotificationChannelTask("nope", 2).call());
        assertNull(new NotificationChannelTask("nope", 3).call());
    }

    @Test
    public void foreignNotificationsAreDescribedFromExtrasAndCancelAllClearsThem() throws Exception {
        manager.createNotificationChannel(new NotificationChannel("other", "Other", NotificationManager.IMPORTANCE_LOW));
        manager.notify(7, posted("other", null));
        Bundle described = ((List<Bundle>) new NotificationQueryTask(2).call()).get(0);
        assertEquals("7", described.getString("id"));
        assertEquals("Game starts in 5 minutes", described.getBundle("notification").getString("body"));
        assertEquals("other", described.getBundle("notification").getBundle("android").getString("channelId"));

        // mode 2 touches trigger work only
        new CancelAllTask(2).call();
        assertEquals(1, shadowOf(manager).getActiveNotifications().length);
        new CancelAllTask(1).call();
        assertFalse(shadowOf(manager).getActiveNotifications().length > 0);
    }

    @Test
    public void cancelAndStoredTriggersReachTheMethodCallResult() throws Exception {
        manager.notify("news", "goal-2".hashCode(), posted("sports", null));
        List<Object[]> results = new ArrayList<>();
        app.notifee.core.interfaces.MethodCallResult<Object> sink = (e, r) -> results.add(new Object[] {e, r});
        Tasks.call(Runnable::run, new NotificationCancelTask("news", 0, Arrays.asList("goal-2")))
                .addOnCompleteListener(Runnable::run, new ApiResultCallback(2, sink));
        assertEquals(0, shadowOf(manager).getActiveNotifications().length);
        assertEquals(1, results.size());
        assertNull(results.get(0)[0]);

        // stored work_data rows come back as decoded bundles (kind 15) or as their ids (above 15)
        Bundle title = new Bundle();
        title.putString("title", "Kickoff");
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(title);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        List<NotificationData> rows = Arrays.asList(new NotificationData("goal-3", bytes, bytes, Boolean.TRUE));
        Tasks.forResult(rows).addOnCompleteListener(Runnable::run, new ApiResultCallback(15, sink));
        Tasks.forResult(rows).addOnCompleteListener(Runnable::run, new ApiResultCallback(16, sink));
        assertEquals("Kickoff", ((List<Bundle>) results.get(1)[1]).get(0).getBundle("notification").getString("title"));
        assertEquals(Arrays.asList("goal-3"), results.get(2)[1]);
    }
}
