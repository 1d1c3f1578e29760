/*
 * One class serves as many media callback types, and the int kind given at construction selects
 * the behavior only in the switch-based methods i and invoke. Through i it rebuilds media objects
 * from Bundles: track groups, cues, ratings, timeline periods and windows, track selection
 * overrides, track group state and playback exceptions. The other methods ignore kind: c builds an
 * HLS chunk extractor, rank scores a decoder by name, a derives a cache key from a DataSpec, and
 * accept and the listener callbacks notify objects passed in. A caller must therefore pick the
 * kind that matches the interface it uses the instance through, because an unlisted kind falls
 * into each switch's default branch.
 */
package app.media.compat;

import android.graphics.Bitmap;
import android.media.MediaParser;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import codec.ExecutorHolder;

import collect.ArraySeq;
import collect.ImmutableSeq;
import collect.ImmutableSeqBase;
import collect.SeqBuilder;
import collect.SeqIterator;

import com.bitmovin.media3.common.AdPlaybackState;
import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.FileTypes;
import com.bitmovin.media3.common.FlagSet;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.HeartRating;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.PercentageRating;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Rating;
import com.bitmovin.media3.common.StarRating;
import com.bitmovin.media3.common.ThumbRating;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.TrackSelectionOverride;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.BundleableUtil;
import com.bitmovin.media3.common.util.Consumer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.common.util.TimestampAdjuster;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.media3.exoplayer.ExoTimeoutException;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.BundledHlsMediaChunkExtractor;
import com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaChunkExtractor;
import com.bitmovin.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import com.bitmovin.media3.exoplayer.hls.WebvttExtractor;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil;
import com.bitmovin.media3.exoplayer.source.mediaparser.MediaParserUtil;
import com.bitmovin.media3.exoplayer.source.mediaparser.OutputConsumerAdapterV30;
import com.bitmovin.media3.extractor.DefaultExtractorInput;
import com.google.android.gms.internal.cast.h1_2;

import hls.MediaParserCalls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import mediaparser.HlsSourceHandlerBase;

import primitives.IntArrayList;

import app.text.TextHelpers;

public final class MediaEventDispatcher implements Bundleable.Creator, ListenerSet.Event, CacheKeyFactory,
        ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, HlsExtractorFactory, ExecutorHolder {
    /**
     * Chooses the switch branch in i and invoke: 4, 6, 7, 9, 10, 11, 12, 15 and 17 select a type
     * to restore in i, 21 selects the timeout notification in invoke, and any other value takes
     * the default branch of each switch.
     */
    public final int kind;

    public MediaEventDispatcher(int i) {
        this.kind = i;
    }

    @Override // com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor c(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, DefaultExtractorInput defaultExtractorInput, PlayerId playerId) throws IOException {
        HlsMediaChunkExtractor extractor;
        // FileTypes.a maps the format's A0 field to a type code, and only code 13 gets a
        // WebvttExtractor wrapped in a BundledHlsMediaChunkExtractor. Every other code goes
        // through the MediaParser path below.
        if (FileTypes.a(format.A0) == 13) {
            extractor = new BundledHlsMediaChunkExtractor(new WebvttExtractor(format.A, timestampAdjuster), format, timestampAdjuster);
        } else {
            // Records whether the caller passed a format list before list is replaced by an empty
            // sequence further down. For example, with list null this is false, and it stays false
            // after list becomes ArraySeq.EMPTY.
            boolean hasFormatList = list != null;
            SeqIterator sharedIterator = ImmutableSeqBase.SHARED_ITERATOR;
            SeqBuilder seqBuilder = new SeqBuilder();
            // With a list, each Format is converted through MediaParserUtil.a. Without one, a
            // single Format whose k field is "application/cea-608" is added instead, so
            // parserFormats never ends up empty.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    seqBuilder.add(MediaParserUtil.a((Format) list.get(i)));
                }
            } else {
                Format.Builder builder = new Format.Builder();
                builder.k = "application/cea-608";
                seqBuilder.add(MediaParserUtil.a(new Format(builder)));
            }
            ArraySeq parserFormats = seqBuilder.build();
            OutputConsumerAdapterV30 outputConsumerAdapterV30 = new OutputConsumerAdapterV30();
            // The adapter's o field receives a non-null list even when the caller passed none,
            // while hasFormatList keeps the original null-ness.
            if (list == null) {
                list = ArraySeq.EMPTY;
            }
            outputConsumerAdapterV30.o = list;
            outputConsumerAdapterV30.n = timestampAdjuster;
            // The parser is created with the six listed parser names as its candidates, together
            // with the adapter, format, format flag, parser formats and player id.
            MediaParser parser = MediaParserHlsMediaChunkExtractor.g(outputConsumerAdapterV30, format, hasFormatList, parserFormats, playerId, "android.media.mediaparser.FragmentedMp4Parser", "android.media.mediaparser.Ac3Parser", "android.media.mediaparser.Ac4Parser", "android.media.mediaparser.AdtsParser", "android.media.mediaparser.Mp3Parser", "android.media.mediaparser.TsParser");
            HlsSourceHandlerBase hlsSourceHandlerBase = new HlsSourceHandlerBase(defaultExtractorInput);
            // MediaParser selects one of its candidate parsers only after advance has read input,
            // so this call must come before getParserName on the next line. The handler also keeps
            // the bytes it peeked, and those are handed to the extractor below.
            MediaParserCalls.advance(parser, hlsSourceHandlerBase);
            outputConsumerAdapterV30.c(parser.getParserName());
            extractor = new MediaParserHlsMediaChunkExtractor(parser, outputConsumerAdapterV30, format, hasFormatList, parserFormats, hlsSourceHandlerBase.peekedBytes, playerId);
        }
        return extractor;
    }

    /**
     * Releasing a reference obtained through this object has no effect.
     */
    @Override
    public final void release() {
    }

    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable i(Bundle bundle) {
        // Each kind restores a different type from the bundle. Any kind not listed builds an
        // ExoPlaybackException from the bundle.
        switch (this.kind) {
            case 11:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.u0);
                // A missing format list yields an empty Format array and a missing id yields "",
                // so a bare bundle still produces a TrackGroup.
                ImmutableSeq formats = parcelableArrayList == null ? ArraySeq.EMPTY : BundleableUtil.a(Format.u2, parcelableArrayList);
                String string = bundle.getString(TrackGroup.v0, "");
                return new TrackGroup(string, (Format[]) formats.toArray(new Format[0]));
            case 17:
                try {
                    Cue cue = Cue.G0;
                    // Every cue property is copied only when its key is present, and absent keys
                    // leave the builder's defaults in place.
                    Cue.Builder builder = new Cue.Builder();
                    CharSequence charSequence = bundle.getCharSequence(Cue.H0);
                    if (charSequence != null) {
                        builder.a = charSequence;
                    }
                    Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.I0);
                    if (textAlignment != null) {
                        builder.c = textAlignment;
                    }
                    Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.J0);
                    if (multiRowAlignment != null) {
                        builder.d = multiRowAlignment;
                    }
                    Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.K0);
                    if (bitmap != null) {
                        builder.b = bitmap;
                    }
                    String lineKey = Cue.L0;
                    // The line value and the line type are applied only together. If either key is
                    // missing, both stay at their defaults.
                    if (bundle.containsKey(lineKey)) {
                        String lineTypeKey = Cue.M0;
                        if (bundle.containsKey(lineTypeKey)) {
                            float line = bundle.getFloat(lineKey);
                            int lineType = bundle.getInt(lineTypeKey);
                            builder.e = line;
                            builder.f = lineType;
                        }
                    }
                    String lineAnchorKey = Cue.N0;
                    if (bundle.containsKey(lineAnchorKey)) {
                        builder.g = bundle.getInt(lineAnchorKey);
                    }
                    String positionKey = Cue.O0;
                    if (bundle.containsKey(positionKey)) {
                        builder.h = bundle.getFloat(positionKey);
                    }
                    String positionAnchorKey = Cue.P0;
                    if (bundle.containsKey(positionAnchorKey)) {
                        builder.i = bundle.getInt(positionAnchorKey);
                    }
                    String textSizeKey = Cue.R0;
                    // The text size (key R0) and the text size type (key Q0) are applied only as a
                    // pair, in the same way as the line fields.
                    if (bundle.containsKey(textSizeKey)) {
                        String textSizeTypeKey = Cue.Q0;
                        if (bundle.containsKey(textSizeTypeKey)) {
                            float textSize = bundle.getFloat(textSizeKey);
                            int textSizeType = bundle.getInt(textSizeTypeKey);
                            builder.k = textSize;
                            builder.j = textSizeType;
                        }
                    }
                    String sizeKey = Cue.S0;
                    if (bundle.containsKey(sizeKey)) {
                        builder.l = bundle.getFloat(sizeKey);
                    }
                    String bitmapHeightKey = Cue.T0;
                    if (bundle.containsKey(bitmapHeightKey)) {
                        builder.m = bundle.getFloat(bitmapHeightKey);
                    }
                    String windowColorKey = Cue.U0;
                    // The window color key stores the color and sets n to true, but n is cleared
                    // again unless the V0 boolean is true. For example, U0 present and V0 absent
                    // gives a stored color with n false.
                    if (bundle.containsKey(windowColorKey)) {
                        builder.o = bundle.getInt(windowColorKey);
                        builder.n = true;
                    }
                    if (!bundle.getBoolean(Cue.V0, false)) {
                        builder.n = false;
                    }
                    String verticalTypeKey = Cue.W0;
                    if (bundle.containsKey(verticalTypeKey)) {
                        builder.p = bundle.getInt(verticalTypeKey);
                    }
                    String shearDegreesKey = Cue.X0;
                    if (bundle.containsKey(shearDegreesKey)) {
                        builder.q = bundle.getFloat(shearDegreesKey);
                    }
                    return builder.a();
                } catch (Throwable th) {
                    // Any Throwable, including checked ones, is rethrown unchanged through
                    // rethrow.
                    throw rethrow(th);
                }
            case 4:
                String ratingTypeKey = Rating.f;
                // A missing type reads as -1, which fails every check and reaches the
                // IllegalArgumentException. Types 0 through 3 each delegate to that rating class's
                // own creator; for example, type 2 goes to StarRating.v0 and type 5 throws
                // "Unknown RatingType: 5".
                int ratingType = bundle.getInt(ratingTypeKey, -1);
                if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType != 2) {
                            if (ratingType == 3) {
                                return (Rating) ThumbRating.v0.i(bundle);
                            }
                            throw new IllegalArgumentException(TextHelpers.appendInt("Unknown RatingType: ", ratingType));
                        }
                        return (Rating) StarRating.v0.i(bundle);
                    }
                    return (Rating) PercentageRating.t0.i(bundle);
                }
                return (Rating) HeartRating.v0.i(bundle);
            case 9:
                // A missing duration defaults to -9223372036854775807 (Long.MIN_VALUE + 1), a
                // missing index or position defaults to 0, and a missing ad state bundle falls
                // back to AdPlaybackState.v0.
                int windowIndex = bundle.getInt(Timeline.Period.w0, 0);
                long periodDurationUs = bundle.getLong(Timeline.Period.x0, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Timeline.Period.y0, 0L);
                boolean periodIsPlaceholder = bundle.getBoolean(Timeline.Period.z0, false);
                Bundle adStateBundle = bundle.getBundle(Timeline.Period.A0);
                AdPlaybackState adPlaybackState = adStateBundle != null ? (AdPlaybackState) AdPlaybackState.B0.i(adStateBundle) : AdPlaybackState.v0;
                Timeline.Period period = new Timeline.Period();
                // The period is filled through l with null for its first two arguments and the
                // decoded values for the rest.
                period.l(null, null, windowIndex, periodDurationUs, positionInWindowUs, adPlaybackState, periodIsPlaceholder);
                return period;
            case 12:
                Bundle groupBundle = bundle.getBundle(TrackSelectionOverride.A);
                // getClass serves as a null check: a bundle without the group entry or the int
                // array throws NullPointerException here instead of later.
                groupBundle.getClass();
                TrackGroup trackGroup = (TrackGroup) TrackGroup.w0.i(groupBundle);
                int[] intArray = bundle.getIntArray(TrackSelectionOverride.f0);
                intArray.getClass();
                // An empty index array becomes Collections.emptyList(). Otherwise an IntArrayList
                // spans the whole array from 0 to its length.
                return new TrackSelectionOverride(trackGroup, intArray.length == 0 ? Collections.emptyList() : new IntArrayList(0, intArray.length, intArray));
            case 6:
                String maxStarsKey = StarRating.t0;
                boolean isStarRating = bundle.getInt(Rating.f, -1) == 2;
                // The assertion requires the stored rating type to be 2, so a bundle written for
                // another rating type is rejected.
                Assertions.a(isStarRating);
                int maxStars = bundle.getInt(StarRating.t0, 5);
                float starRating = bundle.getFloat(StarRating.u0, -1.0f);
                // The max star count defaults to 5. A stored rating of -1.0, or no rating at all,
                // selects the one-argument constructor. For example, a bundle holding only the
                // type gives new StarRating(5).
                return starRating == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
            case 7:
                String ratedKey = ThumbRating.t0;
                boolean isThumbRating = bundle.getInt(Rating.f, -1) == 3;
                // The stored type must be 3. The t0 boolean decides whether a u0 value is read;
                // when t0 is false or absent, the no-argument ThumbRating is returned.
                Assertions.a(isThumbRating);
                if (bundle.getBoolean(ThumbRating.t0, false)) {
                    return new ThumbRating(bundle.getBoolean(ThumbRating.u0, false));
                }
                return new ThumbRating();
            case 10:
                Bundle itemBundle = bundle.getBundle(Timeline.Window.J0);
                // A missing media item falls back to MediaItem.v0, and a missing live
                // configuration stays null. The three time fields default to -9223372036854775807
                // when absent.
                MediaItem mediaItem = itemBundle != null ? (MediaItem) MediaItem.C0.i(itemBundle) : MediaItem.v0;
                long presentationStartTimeMs = bundle.getLong(Timeline.Window.K0, -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Timeline.Window.L0, -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.M0, -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Timeline.Window.N0, false);
                boolean isDynamic = bundle.getBoolean(Timeline.Window.O0, false);
                Bundle liveConfigBundle = bundle.getBundle(Timeline.Window.P0);
                MediaItem.LiveConfiguration liveConfiguration = liveConfigBundle != null ? (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.A0.i(liveConfigBundle) : null;
                boolean windowIsPlaceholder = bundle.getBoolean(Timeline.Window.Q0, false);
                long defaultPositionUs = bundle.getLong(Timeline.Window.R0, 0L);
                long windowDurationUs = bundle.getLong(Timeline.Window.S0, -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Timeline.Window.T0, 0);
                int lastPeriodIndex = bundle.getInt(Timeline.Window.U0, 0);
                long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.V0, 0L);
                Timeline.Window window = new Timeline.Window();
                // The window is always filled with Timeline.Window.H0 as its first argument and
                // null as its third. The placeholder flag is not an argument of d, so it is
                // assigned afterwards.
                window.d(Timeline.Window.H0, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, windowDurationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                window.A0 = windowIsPlaceholder;
                return window;
            case 15:
                String trackGroupKey = Tracks.Group.u0;
                Bundle trackGroupBundle = bundle.getBundle(Tracks.Group.u0);
                // The nested group bundle is required and a missing one throws
                // NullPointerException. Both array reads are passed to h1_2.g together with fresh
                // arrays of length group.f.
                trackGroupBundle.getClass();
                TrackGroup group = (TrackGroup) TrackGroup.w0.i(trackGroupBundle);
                int[] supportLevels = (int[]) h1_2.g(bundle.getIntArray(Tracks.Group.v0), new int[group.f]);
                boolean[] selectedFlags = (boolean[]) h1_2.g(bundle.getBooleanArray(Tracks.Group.w0), new boolean[group.f]);
                return new Tracks.Group(group, bundle.getBoolean(Tracks.Group.x0, false), supportLevels, selectedFlags);
            default:
                return new ExoPlaybackException(bundle);
        }
    }

    @Override // codec.ExecutorHolder
    public final int rank(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.a;
        String str = mediaCodecInfo.a_5;
        // Names starting with "OMX.google" or "c2.android" score 1. "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 only while Util.a_5 is below 26, and all other names score 0. For example,
        // that name gives -1 when Util.a_5 is 25 and 0 when it is 26.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (Util.a_5 >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override // com.bitmovin.media3.datasource.cache.CacheKeyFactory
    public final String a(DataSpec dataSpec) {
        Uri uri = dataSpec.a_5;
        String str = dataSpec.h;
        // A DataSpec's h string, when set, is the cache key, so two specs with the same h share a
        // cache entry even when their URIs differ. Without h, the full URI string is used.
        return str == null ? uri.toString() : str;
    }

    @Override // com.bitmovin.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).c();
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void b(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 21 sends each listener a new ExoPlaybackException with arguments 2 and 1003
        // wrapping an ExoTimeoutException(1). Every other kind calls g0 on the listener.
        switch (this.kind) {
            case 21:
                Player.Listener listener = (Player.Listener) obj;
                int constant = com.bitmovin.media3.exoplayer.c.l0;
                ExoTimeoutException timeoutException = new ExoTimeoutException(1);
                listener.K0(new ExoPlaybackException(2, 1003, timeoutException));
                return;
            default:
                ((Player.Listener) obj).g0();
                return;
        }
    }

    /**
     * Casting to the type parameter T lets checked exceptions leave without a throws clause. The
     * method never returns, and its RuntimeException return type only lets callers write "throw
     * rethrow(th)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
