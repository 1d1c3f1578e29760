/*
 * Builds analytics events with a reused builder. It checks the holder, the field values, the
 * defaults of a fresh builder and the wire numbers of the enum fields.
 */
package analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.encoders.proto.ProtoEnum;
import org.junit.Test;

/** Analytics: an event built from the builder and handed on as the SDK's wire types. */
public class AnalyticsEventTest {

    @Test
    public void builtEventCarriesTheBuilderStateAndWireNumbers() {
        EventBuilder builder = new EventBuilder();
        builder.timestamp = 1_700_000_000_000L;
        builder.messageId = "0:1700000000%abc";
        builder.type = MessageType.DISPLAY_NOTIFICATION;
        builder.osType = PlatformType.ANDROID;
        builder.eventType = EventType.MESSAGE_OPEN;
        AnalyticsEvent first = builder.build();
        // first keeps its own messageId after the builder changes, so the event does not read back
        // from the builder.
        builder.messageId = "second";
        AnalyticsEvent second = builder.build();
        EventHolder holder = new EventHolder(first);

        assertSame(first, holder.event);
        assertEquals("0:1700000000%abc", first.messageId);
        assertEquals("second", second.messageId);
        // reused builders carry earlier values; fresh ones start at the defaults
        assertEquals(1_700_000_000_000L, second.timestamp);
        // A fresh builder's campaign ID is expected to build as an empty string, not null.
        assertEquals("", new EventBuilder().build().campaignId);
        // The enum fields are read as ProtoEnum so their wire numbers can be compared. The last
        // entry is the type a fresh builder gives.
        ProtoEnum[] wire = {first.type, first.osType, first.eventType, new EventBuilder().build().type};
        assertEquals(3, wire[0].getNumber());
        assertEquals(1, wire[1].getNumber());
        assertEquals(2, wire[2].getNumber());
        // That default type is expected to carry wire number 0.
        assertEquals(0, wire[3].getNumber());
    }
}
