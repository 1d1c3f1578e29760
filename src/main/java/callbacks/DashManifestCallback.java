/*
 * Turns each parser warning into a SourceEvent.Warning with the General code and emits it through
 * the provider's event emitter.
 */
package callbacks;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.datasource.MediaSourceFactoryProvider;

/**
 * Warnings of the DASH manifest parser, raised as general source warnings through the factory
 * provider's event emitter (type 0 of player.hls.ManifestCallback, whose offline branch needs the
 * offline service).
 */
public final class DashManifestCallback implements WarningCallback {
    public final MediaSourceFactoryProvider target;
    public final int type;

    public DashManifestCallback(MediaSourceFactoryProvider target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onWarning(String message) {
        // A new Warning event is built for each message, and the text is passed on unchanged.
        target.eventEmitter.emit(new SourceEvent.Warning(SourceWarningCode.General, message));
    }
}
