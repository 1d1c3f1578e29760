/*
 * Builds a RegistrationInfo from the stored registration JSON and checks each field the channel
 * payload exposes. It then turns the object back into a string, parses that again, and requires an
 * equal object with the same hash. A second test drives UriMapper through its two constructors,
 * one giving a ChannelInfo and one a remote-data InAppMessage, and formats a log line from a
 * registration result. A third test feeds in malformed registrations and expects each to be
 * refused with a JsonException that carries a message.
 */
package app.airship.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.urbanairship.json.JsonException;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zl.b_2;
import zl.h_2;

/** Push: a channel registration's JSON turned into the bridge's objects and back. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationInfoTest {
    /**
     * The tags hold "sports" twice, so the expected set of two shows that duplicates collapse.
     * tag_changes and user_id are present but empty, and location_settings is absent; the null
     * checks below rely on all three.
     */
    private static final String STORED = "{\"date\":1700000000000,\"location\":\"https://127.0.0.1/api/channels/\","
            + "\"payload\":{\"channel\":{\"opt_in\":true,\"device_type\":\"android\",\"push_address\":\"fcm-token\","
            + "\"tags\":[\"sports\",\"news\",\"sports\"],\"tag_changes\":{},\"android_api_version\":35,"
            + "\"android\":{\"delivery_type\":\"fcm\"},\"timezone\":\"Europe/Berlin\"},"
            + "\"identity_hints\":{\"user_id\":\"\"}}}";

    /**
     * Declared to throw JsonException, so a rejection from either the parse here or the
     * RegistrationInfo constructor reaches the catch in the invalid-payload test.
     */
    private static b_2 map(String json) throws JsonException {
        return h_2.parse(json).t();
    }

    @Test
    public void storedRegistrationParsesAndRoundTrips() throws Exception {
        RegistrationInfo info = new RegistrationInfo(map(STORED));
        ChannelPayload payload = info.getPayload();
        assertEquals(1_700_000_000_000L, info.getDateMillis());
        assertEquals("https://127.0.0.1/api/channels/", info.getLocation());
        assertTrue(payload.getOptIn());
        assertEquals("fcm-token", payload.getPushAddress());
        assertEquals("fcm", payload.getDeliveryType());
        assertEquals(Integer.valueOf(35), payload.getAndroidApiVersion());
        assertEquals(new HashSet<>(Arrays.asList("sports", "news")), payload.getTags());
        // an empty tag_changes and an empty user id count as unset; a missing location_settings stays null
        assertNull(payload.getTagChanges());
        assertNull(payload.getUserId());
        assertNull(payload.getLocationSettings());

        // The string form of info.a() is fed back through map and the constructor. Equality and
        // equal hash codes show that nothing read above is lost or altered on the way out and back
        // in.
        RegistrationInfo again = new RegistrationInfo(map(info.a().toString()));
        assertEquals(info, again);
        assertEquals(info.hashCode(), again.hashCode());
    }

    @Test
    public void registrationResponsesMapToChannelAndRemoteDataInfo() {
        android.net.Uri location = android.net.Uri.parse("https://127.0.0.1/api/channels/chan-1");
        // Built with the channel id first and the location second and invoked with null, the
        // mapper yields a ChannelInfo holding the id and the location's string.
        ChannelInfo channel = (ChannelInfo) new UriMapper("chan-1", location).invoke(null);
        assertEquals(new ChannelInfo("chan-1", location.toString()), channel);
        // A result with status 200 whose body is the ChannelInfo yields the creation message
        // naming the channel id.
        assertEquals("Airship channel created: chan-1",
                new RegistrationLogMessage(new app.request.RegistrationResult(200, channel, null, null), 3).invoke());
        // With the location first and a contact id second, the same mapper class yields an
        // InAppMessage whose source is CONTACT and whose last-modified value is the string passed
        // to invoke.
        app.remoteconfig.InAppMessage info = (app.remoteconfig.InAppMessage) new UriMapper(location, "contact-9").invoke("Tue, 01 Dec 2026");
        assertEquals(app.remoteconfig.RemoteData.CONTACT, info.getSource());
        assertEquals("Tue, 01 Dec 2026", info.getLastModified());
        assertEquals("contact-9", info.getContactId());
    }

    @Test
    public void invalidPayloadsAreRejected() throws Exception {
        // The three inputs are a tag list with a number among the strings, a payload without a
        // channel object, and a registration without a date; each must throw rather than build an
        // object.
        for (String bad : new String[] {
                "{\"date\":1,\"location\":\"x\",\"payload\":{\"channel\":{\"tags\":[\"ok\",5]}}}",
                "{\"date\":1,\"location\":\"x\",\"payload\":{}}",
                "{\"location\":\"x\",\"payload\":{\"channel\":{\"opt_in\":true}}}"}) {
            try {
                new RegistrationInfo(map(bad));
                fail("accepted " + bad);
            } catch (JsonException expected) {
                assertFalse(expected.getMessage().isEmpty());
            }
        }
    }
}
