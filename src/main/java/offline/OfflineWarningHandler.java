package offline;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.core.offline3.r_2;

public final class OfflineWarningHandler implements com.bitmovin.player.core.r.g_2 {

    @Override
    public final void a(String message) {
        OfflineWarningCode.Companion companion = OfflineWarningCode.Companion;
        ip.a_2 logger = r_2.a;
        ci.c.r(message, "<anonymous parameter 1>");
    }
}
