package buffering;

import com.bitmovin.player.core.buffer.BufferTimeRange;
import com.bitmovin.player.core.buffer.DefaultSource;
import com.bitmovin.player.core.buffer.ExoPlayerInfo;
import com.google.android.gms.internal.cast.p1_2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

/** Suspend lambda that reads the current video and audio buffer ranges of a source. */
public final class BufferRangesFetcher extends SuspendLambda implements Function2 {
    /**
     * Source, id and player info are copied into every new instance made by create, so one fetcher
     * can be reused.
     */
    public final DefaultSource source;
    public final String sourceId;
    public final ExoPlayerInfo info;

    public BufferRangesFetcher(DefaultSource source, String sourceId, ExoPlayerInfo info, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.sourceId = sourceId;
        this.info = info;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new BufferRangesFetcher(source, sourceId, info, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance for this continuation before running it.
        return ((BufferRangesFetcher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Checks the resumed result first, so a failure passed in is handled before any ranges are
        // read.
        p1_2.H(result);
        // Video start and end are read before the audio ones, each through the source's position
        // translator.
        return new BufferRanges(
                new BufferTimeRange(
                        source.positionTranslator.startTimeVideo(sourceId, info),
                        source.positionTranslator.endTimeVideo(sourceId, info)),
                new BufferTimeRange(
                        source.positionTranslator.startTimeAudio(sourceId, info),
                        source.positionTranslator.endTimeAudio(sourceId, info)));
    }
}
