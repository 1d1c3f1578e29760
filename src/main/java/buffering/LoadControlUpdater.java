package buffering;

import com.bitmovin.media3.exoplayer.DefaultLoadControl;
import com.bitmovin.player.core.buffer.LoadControlManager;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.core.util.TimeUnitKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/** Writes each collected value into the load control setting selected by {@link #kind}. */
public final class LoadControlUpdater implements FlowCollector {
    /**
     * Kind 0 toggles a boolean flag, kinds 1 to 3 and anything else take a number of seconds and
     * store it as microseconds.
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
                DefaultLoadControl loadControl = config.loadControl;
                loadControl.d = TimeUnitKt.toMicroseconds(value);
                return unit;
            }
            case 2: {
                DefaultLoadControl loadControl = config.loadControl;
                loadControl.e = TimeUnitKt.toMicroseconds(value);
                return unit;
            }
            case 3: {
                // Kind 3 sets min and max to the same value, giving a single target buffer, then
                // applies it without the true flag.
                GatedLoadControl loadControl = config.loadControl;
                loadControl.maxBufferUs = TimeUnitKt.toMicroseconds(value);
                loadControl.minBufferUs = TimeUnitKt.toMicroseconds(value);
                loadControl.applyBufferDurations(false);
                return unit;
            }
            // Any kind other than 1, 2 or 3 writes field h, so unknown kinds never fail.
            default: {
                DefaultLoadControl loadControl = config.loadControl;
                loadControl.h = TimeUnitKt.toMicroseconds(value);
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
                config.loadControl.l = enabled;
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
