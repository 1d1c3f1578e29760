/**
 * Stand-in for the guide SDK's screenshot processor: it takes a screen's view tree (JSON) and its
 * bitmap for the guide server, which is not rebuilt here; the last screenshot is kept in memory.
 */
package sdk.pendo.io.screenshot;

import android.graphics.Bitmap;
import org.json.JSONArray;

public final class ScreenshotProcessor {
    private static volatile JSONArray lastViewTree;
    private static volatile Bitmap lastBitmap;

    private ScreenshotProcessor() {
    }

    public static void process(JSONArray viewTree, Bitmap bitmap) {
        lastViewTree = viewTree;
        lastBitmap = bitmap;
    }

    public static JSONArray getLastViewTree() {
        return lastViewTree;
    }

    public static Bitmap getLastBitmap() {
        return lastBitmap;
    }
}
