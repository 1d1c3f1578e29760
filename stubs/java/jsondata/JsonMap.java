/**
 * Stand-in for the push SDK's JSON object under one of its renamed names: a map of values.
 */
package jsondata;

import java.util.HashMap;
import java.util.Map;

public class JsonMap {
    private final Map<String, Object> values = new HashMap<>();

    public JsonMap(Map<String, ?> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public Object valueFor(String key) {
        return values.get(key);
    }

    /** The map as JSON text. */
    @Override
    public String toString() {
        return new org.json.JSONObject(values).toString();
    }
}
