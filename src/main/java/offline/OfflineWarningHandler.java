/*
 * Receives messages through MessageCallback; onMessage hands the message to ci.c.r with a
 * parameter label and does nothing else with it.
 */
package offline;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.core.callbacks.MessageCallback;
import com.bitmovin.player.core.offline3.OfflineDrmLog;

public final class OfflineWarningHandler implements MessageCallback {

    @Override
    public final void onMessage(String message) {
        OfflineWarningCode.Companion companion = OfflineWarningCode.Companion;
        org.slf4j.Logger logger = OfflineDrmLog.logger;
        ci.c.r(message, "<anonymous parameter 1>");
    }
}
