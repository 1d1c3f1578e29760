/** Stand-in for the guides SDK's banner manager: it keeps the banner view shown for each guide id. */
package sdk.pendo.io.actions;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class DalnolioBannerGuideManager {
    private final Map<String, View> shown = new LinkedHashMap<>();

    public void onBannerShown(String guideId, View banner) {
        shown.put(guideId, banner);
    }

    public View bannerFor(String guideId) {
        return shown.get(guideId);
    }
}
