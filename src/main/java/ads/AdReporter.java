/*
 * Forwards player ad events to an IMA JavaScript session as JavaScriptMessage messages, each
 * tagged with the AdMediaInfo that adProvider returns at that moment. Most handlers send only
 * while session.c is true, and session.a marks which ads have already had their start message
 * sent. onTimeChanged sends start and timeupdate messages; completion and error clear the ad's
 * entry from session.a. onAdBreakFinished is not gated by session.c and sends contentComplete
 * through the session's messenger instead.
 */
package ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.ads.AdBreakEndListener;
import com.bitmovin.player.core.util.MediaTimeUtils;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.zzca;
import com.google.ads.interactivemedia.v3.impl.p_2;
import com.google.ads.interactivemedia.v3.impl.z_2;

import java.util.HashMap;

public final class AdReporter implements AdBreakEndListener {

    public final z_2 session;
    /**
     * Invoked on every event, so a message always names the ad current at call time rather than
     * one captured at construction.
     */
    public final ln.a_2 adProvider;

    public AdReporter(z_2 session, AdSupplier adProvider) {
        this.session = session;
        this.adProvider = adProvider;
    }

    @Override
    public void onAdStarted() {
        // The start message is not sent here; onTimeChanged sends it once the position is past
        // zero.
        AdMediaInfo adData = this.getAdData();
        z_2 session = this.session;
        session.getClass();
    }

    @Override
    public void onAdSourceLoaded(SourceConfig sourceConfig) {
    }

    @Override
    public void onQuartileReached(AdQuartile adQuartile) {
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onAdLoaded() {
        AdMediaInfo adData = this.getAdData();
        z_2 session = this.session;
        // When session.c is false the event is dropped, and session.a is left unchanged.
        if (session.c) {
            session.a(JavaScriptMessage.MsgType.loaded, adData, null);
        }
    }

    @Override
    public void onAdCompleted() {
        AdMediaInfo adData = this.getAdData();
        z_2 session = this.session;
        if (session.c) {
            session.a(JavaScriptMessage.MsgType.end, adData, null);
            // Removing the ad from session.a means that if the same AdMediaInfo plays again,
            // onTimeChanged will send start for it once more.
            session.a.remove(adData);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends only on the session, matching hashCode, so two reporters on one session
        // count as equal in sets or maps.
        return object instanceof AdReporter && ci.c.g(this.session, ((AdReporter)object).session);
    }

    @Override
    public void onAdBreakFinished() {
        // Only a null messenger stops this message; session.c is not checked, and "*" is passed as
        // the id.
        p_2 messenger = this.session.b;
        if (messenger != null) {
            messenger.c_3.a(new JavaScriptMessage(JavaScriptMessage.MsgChannel.adsLoader, JavaScriptMessage.MsgType.contentComplete, "*", null));
        }
    }

    @Override
    public void onTimeChanged(double offset, double duration) {
        AdMediaInfo adData = this.getAdData();
        // Offset and duration arrive in seconds; MediaTimeUtils.secondsToMillis turns them into milliseconds for the
        // position payload.
        long adPositionMs = MediaTimeUtils.secondsToMillis(offset);
        long durationMs = MediaTimeUtils.secondsToMillis(duration);
        VideoProgressUpdate position = new VideoProgressUpdate(adPositionMs, durationMs);
        z_2 session = this.session;
        // The start message is sent once per ad, before its first progress update
        if (session.c && (float)durationMs / 1000.0f > 0.0f) {
            HashMap startedAds = session.a;
            // Example: offset 0.0 s gives 0 ms, so start is held back; offset 0.25 s gives 250 ms,
            // so start is sent and TRUE is stored, which blocks it on later calls. A zero duration
            // skips start and timeupdate alike.
            if (startedAds.get(adData) == null && (float)adPositionMs / 1000.0f > 0.0f) {
                session.a(JavaScriptMessage.MsgType.start, adData, null);
                startedAds.put(adData, Boolean.TRUE);
            }
            // Sent on every call with a positive duration, after start on the first qualifying
            // call.
            session.a(JavaScriptMessage.MsgType.timeupdate, adData, zzca.a(position));
        }
    }

    @Override
    public void onPaused(double time) {
        AdMediaInfo adData = this.getAdData();
        z_2 session = this.session;
        if (session.c) {
            session.a(JavaScriptMessage.MsgType.pause, adData, null);
        }
    }

    @Override
    public int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public void onPlaying(double time) {
    }

    @Override
    public void onPlay(double time) {
        AdMediaInfo adData = this.getAdData();
        z_2 session = this.session;
        if (session.c) {
            session.a(JavaScriptMessage.MsgType.play, adData, null);
        }
    }

    public final AdMediaInfo getAdData() {
        // Casts whatever the supplier returns, so it must yield an AdMediaInfo or this throws
        // ClassCastException.
        return (AdMediaInfo)this.adProvider.invoke();
    }

    @Override
    public void onAdError() {
        AdMediaInfo adData = this.getAdData();
        z_2 session = this.session;
        if (session.c) {
            session.a(JavaScriptMessage.MsgType.error, adData, null);
            // As on completion, the started mark is cleared so a retry of the ad can send start
            // again.
            session.a.remove(adData);
        }
    }
}
