/*
 * Exercises the map model classes in one test. KML geometry objects report their type and
 * coordinates, and LatLngBoundsBuilder grows bounds point by point. A UrlTileProvider subclass
 * fetches tile bytes from a local HTTP server. A marker drag reaches React through MapView acting
 * as the bridge's marker listener. The marker is backed by a Binder that answers the marker
 * delegate interface over a Parcel, so Marker and MarkerProxy read the position through a real
 * binder transaction. The second test covers how the bounds builder handles longitudes that cross
 * the ±180 line.
 */
package maps.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.rnmaps.maps.MapView;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kml.MultiGeometryArray;
import kml.Placemark;
import kml.Polygon;
import mapsdelegate.MarkerProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapsAndKmlTest {

    @Test
    public void kmlBoundsTilesAndMarkerEvents() throws Exception {
        // KML: a placemark whose multi-geometry holds a polygon with a hole and a second polygon.
        ArrayList<LatLng> outer = new ArrayList<>(Arrays.asList(new LatLng(0, 0), new LatLng(0, 4), new LatLng(4, 4)));
        ArrayList<LatLng> hole = new ArrayList<>(Arrays.asList(new LatLng(1, 1), new LatLng(1, 2), new LatLng(2, 2)));
        // The holes list wraps the single hole ring. A null holes list, as on plain, makes a()
        // return only the outer ring.
        Polygon withHole = new Polygon(outer, new ArrayList<>(Arrays.asList(hole)));
        Polygon plain = new Polygon(new ArrayList<>(Arrays.asList(new LatLng(9, 9), new LatLng(9, 10), new LatLng(10, 10))), null);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("name", "area");
        Placemark placemark = new Placemark(new MultiGeometryArray(new ArrayList<>(Arrays.asList(withHole, plain))), "style-1", null, properties);
        // b() names the geometry type, while a() returns its coordinates or child geometries.
        assertEquals("MultiGeometry", placemark.geometry.b());
        List<?> geometries = (List<?>) placemark.geometry.a();
        assertEquals(Arrays.asList(withHole, plain), geometries);
        // a() hands back a new list on each call, so changing the returned list does not reach the
        // placemark.
        assertNotSame(geometries, placemark.geometry.a());
        assertEquals("Polygon", withHole.b());
        assertEquals(Arrays.asList(outer, hole), withHole.a());
        assertEquals(Arrays.asList(plain.outerCoordinates), plain.a());
        assertEquals("style-1", placemark.id);

        // Bounds of three points.
        LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
        builder.include(new LatLng(10, 20));
        builder.include(new LatLng(-5, 30));
        builder.include(new LatLng(3, 25));
        LatLngBounds bounds = builder.build();
        // The south-west corner takes the smallest latitude, -5, and the smallest longitude, 20,
        // of the three points. None of them makes the range cross 180, so no wrapping applies.
        assertEquals(new LatLng(-5, 20), bounds.southwest);
        assertEquals(new LatLng(10, 30), bounds.northeast);

        // A URL tile provider built on a template fetches the tile for x/y/zoom from loopback.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tiles/", exchange -> {
            // The body echoes the request path, which tells the test which x, y and zoom the
            // provider asked for.
            byte[] body = ("tile " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String template = "http://127.0.0.1:" + server.getAddress().getPort() + "/tiles/{z}/{x}/{y}.png";
            // 256 and 512 are the tile width and height, passed into each Tile unchanged.
            UrlTileProvider provider = new UrlTileProvider(256, 512) {
                @Override
                public URL getTileUrl(int x, int y, int zoom) {
                    try {
                        // A negative x gives a null URL, which getTile turns into
                        // TileProvider.NO_TILE.
                        return x < 0 ? null : new URL(template.replace("{x}", "" + x).replace("{y}", "" + y).replace("{z}", "" + zoom));
                    } catch (MalformedURLException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            Tile tile = provider.getTile(3, 5, 7);
            assertEquals(256, tile.width);
            assertEquals(512, tile.height);
            // getTile(3, 5, 7) fills the template's {z}/{x}/{y} as 7/3/5.
            assertArrayEquals("tile /tiles/7/3/5.png".getBytes(StandardCharsets.UTF_8), tile.data);
            assertSame(TileProvider.NO_TILE, provider.getTile(-1, 0, 0));
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }

        // A marker drag reaches React through the map view, the bridge's marker listener.
        Binder remoteMarker = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws on a parcel whose interface token differs, so only calls written for the
                // marker delegate interface are answered.
                data.enforceInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                // Only transaction code 4 is answered. The reply is the no-exception header, the
                // int 1 before the value, and the LatLng itself.
                if (code != 4) {
                    return false;
                }
                reply.writeNoException();
                reply.writeInt(1);
                new LatLng(47.5, 8.25).writeToParcel(reply, 0);
                return true;
            }
        };
        List<Object[]> events = new ArrayList<>();
        ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ThemedReactContext context = new ThemedReactContext(app, RuntimeEnvironment.getApplication()) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Every JavaScript module call is captured as its argument array instead of being
                // sent, so events holds one entry per emitted event.
                return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> events.add(args));
            }
        };
        MapView view = new MapView(context);
        view.setId(42);
        // Assigning the view to the listener type checks at compile time that MapView implements
        // MarkerEventListener.
        app.maps.bridge.MarkerEventListener listener = view;
        listener.onMarkerDragEnd(new Marker(new MarkerProxy(remoteMarker)));
        assertEquals(1, events.size());
        // The event carries the view id 42, the event name, and a map whose coordinate entry holds
        // the position from the binder reply.
        assertEquals(42, events.get(0)[0]);
        assertEquals("onMarkerDragEnd", events.get(0)[1]);
        ReadableMap coordinate = ((JavaOnlyMap) events.get(0)[2]).getMap("coordinate");
        assertEquals(47.5, coordinate.getDouble("latitude"), 0);
        assertEquals(8.25, coordinate.getDouble("longitude"), 0);
    }

    @Test
    public void boundsWrapAcrossTheAntimeridianTheCheaperWay() {
        LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
        try {
            // With no point included yet, there are no bounds to build.
            builder.build();
            fail("bounds without points");
        } catch (IllegalStateException expected) {
        }
        builder.include(new LatLng(0, 170));
        builder.include(new LatLng(1, 175));
        // East of 175 by 7 degrees is cheaper than west of 170 by 348: the range wraps.
        builder.include(new LatLng(2, -178));
        // A west edge of 170 greater than the east edge of -178 is what marks a range that wraps
        // across 180.
        assertEquals(170, builder.minLng, 0);
        assertEquals(-178, builder.maxLng, 0);
        // Inside the wrapped range: nothing changes.
        builder.include(new LatLng(0, 179));
        // 179 and -179 both lie within the wrapped range from 170 across 180 to -178.
        builder.include(new LatLng(0, -179));
        assertEquals(170, builder.minLng, 0);
        assertEquals(-178, builder.maxLng, 0);
        // West of 170 by 10 is cheaper than east of -178 by 338: the west edge moves.
        builder.include(new LatLng(0, 160));
        assertEquals(160, builder.minLng, 0);
        assertEquals(-178, builder.maxLng, 0);
        LatLngBounds bounds = builder.build();
        // contains follows the wrap: 180 and -178 are inside, while 0 and -170 lie in the gap
        // between -178 and 160.
        assertTrue(bounds.contains(new LatLng(1, 180)));
        assertTrue(bounds.contains(new LatLng(1, -178)));
        assertFalse(bounds.contains(new LatLng(1, 0)));
        assertFalse(bounds.contains(new LatLng(1, -170)));
    }
}
