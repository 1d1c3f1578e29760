/*
 * Runs guide code under Robolectric, using a guide parsed from inline JSON. The first test posts a
 * banner show task to the main looper and runs it. It then checks the banner in the container and
 * in the banner manager, and sends two status callbacks so the guide becomes active and then
 * dismissed. The second test parses a guide content response with Gson and routes a boolean and a
 * command through the visual callback. The third sends one boolean and two commands through
 * consumers that share one visual guide base, then reads what the base recorded.
 */
package sdk.pendo.io.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.ref.WeakReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

/** In-app guides: a guide's show task and its status callback on a guide the test defines. */
@RunWith(RobolectricTestRunner.class)
public class GuideTasksTest {

    @Test
    public void showTaskPostsTheBannerAndStatusCallbackActivatesTheGuide() throws Exception {
        // The JSON id g-42 is the key that bannerFor, isActive and lastStatus are asked about
        // below, so it must match those lookups.
        GuideModel guide = new GuideModel(new JSONObject("{\"id\":\"g-42\",\"name\":\"Welcome\"}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Gives the container one child before the show task runs, so the count checked right
        // after the post is 1.
        container.addView(new View(activity));
        DalnolioBannerGuideManager banners = new DalnolioBannerGuideManager();

        // the SDK posts the show call; nothing shows before the looper runs it
        new Handler(Looper.getMainLooper()).post(new BannerGuideShowTask(new BannerVisualGuide(), guide.getGuideId(), null,
                container, "Welcome", "Tap to start", "Start", "app://start", "", null, "vertical", "#112233", "#FFFFFF",
                "top", "center", banners));
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout banner = (LinearLayout) container.getChildAt(0);
        assertSame(banner, banners.bannerFor("g-42"));
        assertEquals("Welcome", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals("Tap to start", ((TextView) banner.getChildAt(1)).getText().toString());
        // Children 0 and 1 are the title and the text checked above; the third is the one button,
        // since the message says only a button with text is added.
        assertEquals("only the button with text", 3, banner.getChildCount());

        // One weak reference fills both activity slots of each status callback.
        WeakReference<Activity> ref = new WeakReference<>(activity);
        // READY, reported through the callback, makes GuidesManager count the guide as active
        // under its id.
        new GuideStatusCallback(guide, ActivationManager.ActivationEvents.VIEW_APPEARED, ref, false, "Welcome", 0, ref)
                .accept(GuideStatus.READY);
        assertTrue(GuidesManager.isActive("g-42"));
        // A second callback, with the flag true and index 1, reports DISMISSED: the guide stops
        // being active, and DISMISSED stays readable as its last status.
        new GuideStatusCallback(guide, ActivationManager.ActivationEvents.VIEW_APPEARED, ref, true, "Welcome", 1, ref)
                .accept(GuideStatus.DISMISSED);
        assertFalse(GuidesManager.isActive("g-42"));
        assertEquals(GuideStatus.DISMISSED, GuidesManager.lastStatus("g-42"));
    }

    @Test
    public void guideContentResponseParsesByItsJsonNamesAndVisualCallbackRoutes() {
        // Gson with the JsonFieldName naming strategy maps the JSON keys guideId, iat and steps
        // onto the response's fields.
        sdk.pendo.io.models.networkReponses.GuideContentResponse content = new com.google.gson.GsonBuilder()
                .setFieldNamingStrategy(sdk.pendo.io.json.JsonFieldName.NAMING).create()
                .fromJson("{\"guideId\":\"g-7\",\"appId\":\"app\",\"guideName\":\"Tour\",\"iat\":1700000000,"
                        + "\"steps\":[{\"content\":{\"guide\":{\"id\":\"s1\",\"type\":\"banner\"}}}]}",
                        sdk.pendo.io.models.networkReponses.GuideContentResponse.class);
        assertEquals("g-7", content.getGuideId());
        assertEquals(1_700_000_000L, content.getIat());
        // The nested path steps[0].content.guide.type reaches the string banner.
        assertEquals("banner", content.getSteps().get(0).getContent().getGuide().type);

        sdk.pendo.io.activities.PendoGuideVisualActivity activity =
                Robolectric.buildActivity(sdk.pendo.io.activities.PendoGuideVisualActivity.class).setup().get();
        // Index 1 with Boolean TRUE marks the visual activity as shown; index 0 with a dismiss
        // command finishes it.
        new app.dalnolio.guide.GuideVisualCallback(activity, 1).accept(Boolean.TRUE);
        assertTrue(activity.guideShown);
        new app.dalnolio.guide.GuideVisualCallback(activity, 0).accept(new DalnolioCommand("dismiss", "g-7"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commandConsumersRouteByKind() throws Exception {
        VisualGuideBase base = new VisualGuideBase("g-1");
        // The index picks the route. Index 0 with TRUE leaves shown false, as the last assertion
        // checks. Indices 1 and 2 log their commands under the labels command: and received:, in
        // call order.
        new VisualGuideBaseConsumer(base, 0).accept(Boolean.TRUE);
        new VisualGuideBaseConsumer(base, 1).accept(new DalnolioCommand("advance", "g-1"));
        new VisualGuideBaseConsumer(base, 2).accept(new DalnolioCommand("dismiss", "g-1"));
        assertEquals("[command:advance, received:dismiss]", base.handled.toString());
        assertFalse(base.shown);
    }
}
