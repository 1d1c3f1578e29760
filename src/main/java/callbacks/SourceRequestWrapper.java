/*
 * Turns one warning message into a General warning on the source's deficiency service, and returns
 * Unit as a Java Function1 must.
 */
package callbacks;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.source.PlaybackSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports a warning message of a source's requests to that source as a general source warning.
 */
public final class SourceRequestWrapper implements Function1<String, Unit> {
    public final PlaybackSource source;

    public SourceRequestWrapper(PlaybackSource source) {
        this.source = source;
    }

    @Override
    public Unit invoke(String message) {
        // The service is looked up on each call, so whichever service the source holds when the
        // warning arrives receives it.
        source.getDeficiencyService().onWarning(SourceWarningCode.General, message);
        return Unit.INSTANCE;
    }
}
