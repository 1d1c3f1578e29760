/*
 * Drives an ad reporter through a scripted sequence of ad player callbacks. It checks which
 * message types the session sends and in what order, the payload of one of them, and that nothing
 * more is sent after session.c is set to false.
 */
package ads;

import static org.junit.Assert.assertEquals;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzca;
import com.google.ads.interactivemedia.v3.impl.p_2;
import com.google.ads.interactivemedia.v3.impl.z_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The ad reporter forwards the ad player's callbacks to the IMA session as messages. */
public class AdReporterTest {

    @Test
    public void forwardsCallbacksAndSendsStartOncePerAd() {
        List<JavaScriptMessage> sent = new ArrayList<>();
        // Every message the session sends is appended to sent, which is what the assertions read.
        z_2 session = new z_2(new p_2(sent::add), "sid", true);
        AdMediaInfo ad = new AdMediaInfo("http://127.0.0.1/ad.mp4");
        AdReporter reporter = new AdReporter(session, () -> ad);

        reporter.onAdLoaded();
        reporter.onTimeChanged(0.0, 10.0);
        reporter.onTimeChanged(2.5, 10.0);
        reporter.onTimeChanged(5.0, 10.0);
        reporter.onPaused(5.0);
        reporter.onAdCompleted();
        // This update comes after the ad completed, and the expected list shows a second start
        // before its timeupdate.
        reporter.onTimeChanged(1.0, 10.0);
        reporter.onAdBreakFinished();

        List<MsgType> types = new ArrayList<>();
        for (JavaScriptMessage message : sent) {
            types.add(message.type);
        }
        // The first start comes after the update at 0.0, but the second start comes before its
        // update. Index 3 is therefore the update at 2.5: index 0 is loaded, 1 is the update at
        // 0.0 and 2 is the first start.
        assertEquals(Arrays.asList(MsgType.loaded, MsgType.timeupdate, MsgType.start, MsgType.timeupdate,
                MsgType.timeupdate, MsgType.pause, MsgType.end, MsgType.start, MsgType.timeupdate,
                MsgType.contentComplete), types);
        assertEquals(2.5, ((zzca) sent.get(3).data).currentTime, 0.0);
        // The last message, from onAdBreakFinished, goes on the ads loader channel.
        assertEquals(JavaScriptMessage.MsgChannel.adsLoader, sent.get(9).channel);

        session.c = false;
        // With session.c false, an ad error is expected to send nothing, so the count stays at 10.
        reporter.onAdError();
        assertEquals(10, sent.size());
    }
}
