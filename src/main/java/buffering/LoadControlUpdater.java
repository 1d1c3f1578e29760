package buffering;

import com.bitmovin.player.core.buffer.LoadControlManager;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.core.util.TimeUnitKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/** Writes each collected value into the load control setting selected by {@link #kind}. */
public final class LoadControlUpdater implements FlowCollector {
    /**
     * Kind 0 toggles loading, kinds 1 to 3 and anything else take a number of seconds and store it
     * as microseconds: 1 the buffer for playback, 2 the buffer for playback after a rebuffer, 3
     * the minimum and maximum buffer, others the back buffer duration.
     */
    public final int kind;
    public final LoadControlManager config;

    public LoadControlUpdater(LoadControlManager config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    public Object update(double value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                GatedLoadControl loadControl = config.loadControl;
                loadControl.bufferForPlaybackUs = TimeUnitKt.secondsToMicros(value);
                return unit;
            }
            case 2: {
                GatedLoadControl loadControl = config.loadControl;
                loadControl.bufferForPlaybackAfterRebufferUs = TimeUnitKt.secondsToMicros(value);
                return unit;
            }
            case 3: {
                // Kind 3 sets min and max to the same value, giving a single target buffer, then
                // applies it without the true flag.
                GatedLoadControl loadControl = config.loadControl;
                loadControl.maxBufferUs = TimeUnitKt.secondsToMicros(value);
                loadControl.minBufferUs = TimeUnitKt.secondsToMicros(value);
                loadControl.applyBufferDurations(false);
                return unit;
            }
            // Any kind other than 1, 2 or 3 writes the back buffer duration, so unknown kinds never fail.
            default: {
                GatedLoadControl loadControl = config.loadControl;
                loadControl.backBufferDurationUs = TimeUnitKt.secondsToMicros(value);
                return unit;
            }
        }
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0 needs a Boolean value; a Number here throws ClassCastException, and a
                // null throws on unboxing.
                boolean enabled = (Boolean) value;
                config.loadControl.loadingEnabled = enabled;
                return unit;
            }
            case 1: {
                update(((Number) value).doubleValue());
                return unit;
            }
            case 2: {
                update(((Number) value).doubleValue());
                return unit;
            }
            case 3: {
                update(((Number) value).doubleValue());
                return unit;
            }
            // Numeric kinds accept any Number, converted through doubleValue, so ints and longs
            // work too.
            default: {
                update(((Number) value).doubleValue());
                return unit;
            }
        }
    }
}
