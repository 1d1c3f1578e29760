package buffering;

import com.bitmovin.player.core.buffer.BufferTimeRange;
import com.bitmovin.player.core.buffer.DefaultSource;
import com.bitmovin.player.core.buffer.ExoPlayerInfo;
import com.google.android.gms.internal.cast.p1_2;

import kotlin.Unit;

/** Suspend lambda that reads the current video and audio buffer ranges of a source. */
public final class BufferRangesFetcher extends fn.h_2 implements ln.p_2<Object, Object, Object> {
    /**
     * Source, id and player info are copied into every new instance made by create, so one fetcher
     * can be reused.
     */
    public final DefaultSource source;
    public final String sourceId;
    public final ExoPlayerInfo info;

    public BufferRangesFetcher(DefaultSource source, String sourceId, ExoPlayerInfo info, dn.d_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.sourceId = sourceId;
        this.info = info;
    }

    @Override
    public dn.d_2 create(Object value, dn.d_2 continuation) {
        return new BufferRangesFetcher(source, sourceId, info, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance for this continuation before running it.
        return ((BufferRangesFetcher) create(scope, (dn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Checks the resumed result first, so a failure passed in is handled before any ranges are
        // read.
        p1_2.H(result);
        // Video start and end are read before the audio ones, each through the source's position
        // translator: its start values are the buffered start (video) and end (audio), its end
        // values the seekable end (video) and buffered position (audio).
        return new BufferRanges(
                new BufferTimeRange(
                        source.bufferPositionTranslator.getBufferedStart(sourceId, info),
                        source.bufferPositionTranslator.getSeekableEnd(sourceId, info)),
                new BufferTimeRange(
                        source.bufferPositionTranslator.getBufferedEnd(sourceId, info),
                        source.bufferPositionTranslator.getBufferedPosition(sourceId, info)));
    }
}
