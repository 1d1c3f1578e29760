/**
 * Stand-in for the guide SDK's view-tree serializer: one JSON object per root view with its class,
 * id, bounds on screen and (when recursive) its children.
 */
package sdk.pendo.io.viewtree;

import android.view.View;
import android.view.ViewGroup;
import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewSerializer {
    private ViewSerializer() {
    }

    public static JSONArray serialize(Collection<View> rootViews, boolean recursive) throws JSONException {
        JSONArray out = new JSONArray();
        for (View view : rootViews) {
            out.put(serialize(view, recursive));
        }
        return out;
    }

    private static JSONObject serialize(View view, boolean recursive) throws JSONException {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        JSONObject json = new JSONObject()
                .put("class", view.getClass().getName())
                .put("id", view.getId())
                .put("left", location[0])
                .put("top", location[1])
                .put("width", view.getWidth())
                .put("height", view.getHeight());
        if (recursive && view instanceof ViewGroup) {
            JSONArray children = new JSONArray();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(serialize(group.getChildAt(i), true));
            }
            json.put("children", children);
        }
        return json;
    }
}
