/*
 * Records, per handler id, which other handler ids it waits for, runs at the same time as, and
 * blocks. The ids come as int arrays from a config map. applyConfig also sets itself as the
 * state's configurator.
 */
package gesture;

import android.util.SparseArray;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import checks.NullChecks;
import core.HandlerConfigListener;
import core.ViewState;

public final class RelationConfigurator implements HandlerConfigListener {
    public final SparseArray<int[]> waitForMap = new SparseArray<>();
    public final SparseArray<int[]> simultaneousMap = new SparseArray<>();
    public final SparseArray<int[]> blocksMap = new SparseArray<>();

    /**
     * Copies the readable array under the key into an int array of the same length, after a null
     * check.
     */
    public static int[] readIntArray(ReadableMap map, String key) {
        ReadableArray arr = map.getArray(key);
        NullChecks.checkNotNull(arr);
        int[] result = new int[arr.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = arr.getInt(i);
        }
        return result;
    }

    public final void applyConfig(ViewState state, ReadableMap config) {
        NullChecks.checkParameter(config, "config");
        state.configurator = this;
        // A missing key keeps any earlier array for this handler; a present key replaces it whole.
        if (config.hasKey("waitFor")) {
            int[] ids = readIntArray(config, "waitFor");
            waitForMap.put(state.handlerId, ids);
        }
        if (config.hasKey("simultaneousHandlers")) {
            int[] ids = readIntArray(config, "simultaneousHandlers");
            simultaneousMap.put(state.handlerId, ids);
        }
        if (config.hasKey("blocksHandlers")) {
            int[] ids = readIntArray(config, "blocksHandlers");
            blocksMap.put(state.handlerId, ids);
        }
    }
}
