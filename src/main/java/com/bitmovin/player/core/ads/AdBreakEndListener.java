/*
 * Declares every callback the ad player sends, so each implementer, AdEventListener among them,
 * must provide all twelve methods. Per-ad events (start, load, quartiles, time, pause, completion)
 * arrive through the same interface as the single break-level onAdBreakFinished.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;

/**
 * Callbacks of the ad player: the ForwardingPlayer that plays ads hands its own playback events
 * (through its forwarders in the top-level ads package) and the ad break's end to every registered
 * callback.
 */
public interface AdBreakEndListener {
    /** The first Play after an ad source was loaded: the ad starts. */
    void onAdStarted();

    /** The ad player reported an error. */
    void onAdError();

    /** The ad player is about to load this source (ForwardingPlayer.loadUrl). */
    void onAdSourceLoaded(SourceConfig sourceConfig);

    /**
     * Skip of the current ad; unlike the time callbacks, it carries no position.
     */
    void onAdSkipped();

    /** A quartile of the ad's duration was crossed (QuartileTracker). */
    void onQuartileReached(AdQuartile adQuartile);

    /** The ad player's source finished loading. */
    void onAdLoaded();

    /** The ad player's playback finished. */
    void onAdCompleted();

    /** The ad break ended (the ad player finished its ads, or the content finished). */
    void onAdBreakFinished();

    /** Time in the ad, with the ad's duration, on each of the ad player's time updates. */
    void onTimeChanged(double time, double duration);

    /**
     * Pause of the ad player, with the ad time it stopped at.
     */
    void onPaused(double time);

    /**
     * Playback is running, with the ad time; onPlay, by contrast, marks only resumes.
     */
    void onPlaying(double time);

    /** A Play of the ad player after its first start (a resume). */
    void onPlay(double time);
}
