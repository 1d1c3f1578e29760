/*
 * Turns a warning message into a warning event sent through the target object, with type choosing
 * how target is cast and which event kind is built.
 */
package player.hls;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.source.a0_2;
import com.bitmovin.player.core.datasource.g_2;
import com.bitmovin.player.core.callbacks.l_2;

public final class ManifestCallback implements l_2 {
    /**
     * 0 and 1 send a SourceEvent warning by two different routes; any other value sends an
     * OfflineEvent warning.
     */
    public final int type;

    /**
     * Must be of the class that type selects, or the cast in a throws ClassCastException.
     */
    public final Object target;

    public ManifestCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.bitmovin.player.core.r.l_2
    public final void a(String message) {
        // Both source cases use the General code.
        SourceWarningCode sourceWarningCode = SourceWarningCode.General;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                g_2 sourceOwner = (g_2) target;
                sourceOwner.e.g(new SourceEvent.Warning(sourceWarningCode, message));
                return;
            case 1:
                a0_2 source = (a0_2) target;
                source.j().g(new SourceEvent.Warning(sourceWarningCode, message));
                return;
            default:
                com.bitmovin.player.offline.service.a_2 offlineService = (com.bitmovin.player.offline.service.a_2) target;
                offlineService.c_3.g(new OfflineEvent.Warning(OfflineWarningCode.General, message));
                return;
        }
    }
}
