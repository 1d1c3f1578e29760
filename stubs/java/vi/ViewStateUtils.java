// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only.: a view's bounds as JSON.
package vi;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewStateUtils {
    private ViewStateUtils() {
    }

    public static JSONObject boundsToJson(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
