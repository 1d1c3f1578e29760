/*
 * Tests the options menu of ExpandedControllerActivity without launching the activity.
 * CastContext.getSharedInstance is mocked statically to return a mock whose merged selector is a
 * fixed cast selector. One test walks the project's menu XML to find the provider class declared
 * on the media route item. The other tests call onCreateOptionsMenu on mocked menus and check four
 * things: the inflated resource, the selector handed to the provider, the item recorded in
 * CastButtonRegistry, and the IllegalArgumentException messages when the item or its provider is
 * missing.
 */
package com.bitmovin.player.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.core.internal.view.SupportMenuItem;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;

import cast.CastButtonRegistry;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.internal.cast.a5_2;
import com.google.android.gms.internal.cast.o1_2;
import com.mylocaltv.kmph.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * The expanded controller's menu during a cast session. The activity itself does not open here:
 * its framework base class (an AppCompatActivity) needs the cast framework's and AppCompat's
 * resources, which this build does not link. So the controller is created without its window, and
 * AppCompat's menu inflater (which reads AppCompat's attributes) is replaced by one that records
 * the resource; the resource itself is read from the project's res.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpandedControllerTest {
    /**
     * Used only to read the menu resource in the first test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final CastContext castContext = mock(CastContext.class);
    /**
     * This is the same object the mocked CastContext returns, so verify can match the provider's
     * setRouteSelector argument against it.
     */
    private final MediaRouteSelector selector = new MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845")).build();
    /**
     * Created anew in every setUp and closed in tearDown. Mockito refuses a second static mock of
     * CastContext on a thread while one is still open.
     */
    private MockedStatic<CastContext> sharedContext;

    /**
     * Built with new, so no lifecycle callbacks or window are involved and only the menu code
     * runs. inflated holds the last resource id passed to inflate, and stays 0 if inflate never
     * ran.
     */
    public static class Controller extends ExpandedControllerActivity {
        int inflated;

        @Override
        public MenuInflater getMenuInflater() {
            // The inflater records the resource id and adds nothing to the menu, so the menu's
            // contents come only from the mocks.
            return new MenuInflater(RuntimeEnvironment.getApplication()) {
                @Override
                public void inflate(int menuRes, Menu menu) {
                    inflated = menuRes;
                }
            };
        }
    }

    @Before
    public void setUp() {
        sharedContext = mockStatic(CastContext.class);
        sharedContext.when(() -> CastContext.getSharedInstance(any(Context.class))).thenReturn(castContext);
        when(castContext.getMergedSelector()).thenReturn(selector);
    }

    @After
    public void tearDown() {
        sharedContext.close();
    }

    @Test
    public void theMenuResourceHoldsTheMediaRouteItem() throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.menu.expanded_controller);
        String provider = null;
        // Walks the whole document; provider ends up holding the provider class of the last item
        // whose android:id is media_route_menu_item. Items without an id read as 0 and are
        // skipped. If no item matches, provider stays null and the assertEquals fails.
        for (int e = parser.next(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e == XmlPullParser.START_TAG && "item".equals(parser.getName())
                    && parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == R.id.media_route_menu_item) {
                // The provider class is read from the app's own namespace (res-auto), the
                // namespace in which AppCompat menus declare it.
                provider = parser.getAttributeValue("http://schemas.android.com/apk/res-auto", "actionProviderClass");
            }
        }
        assertEquals(MediaRouteActionProvider.class.getName(), provider);
    }

    @Test
    public void theRouteButtonIsRegisteredWithTheSessionsRouteSelector() {
        Controller controller = new Controller();
        MediaRouteActionProvider provider = mock(MediaRouteActionProvider.class);
        SupportMenuItem item = mock(SupportMenuItem.class);
        when(item.getSupportActionProvider()).thenReturn(provider);
        Menu menu = mock(Menu.class);
        // findItem returns the item only for the route id; getSupportActionProvider then yields
        // the mocked provider.
        when(menu.findItem(R.id.media_route_menu_item)).thenReturn(item);

        assertTrue(controller.onCreateOptionsMenu(menu));
        assertEquals(R.menu.expanded_controller, controller.inflated);
        verify(provider).setRouteSelector(selector);
        // The registry appends to a list whose entries are read through get(); the newest entry
        // must be this item.
        assertSame(item, CastButtonRegistry.mediaRouteMenuItems.get(CastButtonRegistry.mediaRouteMenuItems.size() - 1).get());
        assertTrue(a5_2.used.contains(o1_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG));
    }

    @Test
    public void aMenuWithoutTheRouteItemOrItsProviderFails() {
        Controller controller = new Controller();
        // An empty mock Menu returns null from findItem, so the first failure names the missing
        // id.
        Exception missing = assertThrows(IllegalArgumentException.class, () -> controller.onCreateOptionsMenu(mock(Menu.class)));
        assertEquals("menu doesn't contain a menu item whose ID is " + R.id.media_route_menu_item + ".", missing.getMessage());

        Menu menu = mock(Menu.class);
        // This item's getSupportActionProvider returns null, which produces the second message.
        // The same controller is reused, since the failed first call leaves no state this one
        // depends on.
        when(menu.findItem(R.id.media_route_menu_item)).thenReturn(mock(SupportMenuItem.class));
        Exception noProvider = assertThrows(IllegalArgumentException.class, () -> controller.onCreateOptionsMenu(menu));
        assertEquals("menu item with ID " + R.id.media_route_menu_item + " doesn't have a MediaRouteActionProvider.", noProvider.getMessage());
    }
}
