/** Stand-in for the guides SDK's guide definition: the id and name that the guide server's JSON ("id", "name") gives. */
package sdk.pendo.io.models;

import org.json.JSONObject;

public class GuideModel {
    private final String guideId;
    private final String name;

    public GuideModel(JSONObject json) {
        this.guideId = json.optString("id", null);
        this.name = json.optString("name", "");
    }

    public String getGuideId() {
        return guideId;
    }

    public String getName() {
        return name;
    }
}
