package app.push.airship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import com.facebook.react.bridge.ReactApplicationContext;
import com.urbanairship.android.framework.proxy.AirshipProxy;
import com.urbanairship.reactnative.AirshipModule;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the push module's proxy calls: tags, contact, locale override, notification channel check. */
@RunWith(RobolectricTestRunner.class)
public class AirshipModuleActionTest {

    @Test
    public void proxyCalls() {
        AirshipModule module = new AirshipModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        AirshipProxy proxy = module.getProxy();

        new AirshipModuleAction(module, "sports", 1).invoke();
        new AirshipModuleAction(module, "news", 1).invoke();
        new AirshipModuleAction(module, "sports", 2).invoke();
        assertEquals(java.util.Set.of("news"), proxy.getChannel().channelProvider().getTags());

        new AirshipModuleAction(module, "v7", 3).invoke();
        assertEquals("v7", proxy.getContact().contactProvider().getNamedUserId());
        new AirshipModuleAction(module, " ", 3).invoke();
        assertNull(proxy.getContact().contactProvider().getNamedUserId());

        new AirshipModuleAction("de-AT", module).invoke();
        assertEquals(Locale.forLanguageTag("de-AT"), proxy.getLocale().localeManagerProvider().getLocaleOverride());
        new AirshipModuleAction("", module).invoke();
        assertNull(proxy.getLocale().localeManagerProvider().getLocaleOverride());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannels(Arrays.asList(
                new NotificationChannel("alerts", "Alerts", NotificationManager.IMPORTANCE_HIGH),
                new NotificationChannel("quiet", "Quiet", NotificationManager.IMPORTANCE_NONE)));
        assertEquals(true, new AirshipModuleAction(module, "alerts", 10).invoke());
        assertEquals(false, new AirshipModuleAction(module, "quiet", 10).invoke());
        assertEquals(false, new AirshipModuleAction(module, "missing", 10).invoke());
    }
}
