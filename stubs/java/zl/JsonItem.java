// Stand-in for the push SDK's JsonValue under its release-build name: a string or null written as JSON.
package zl;

import org.json.JSONObject;

public final class JsonItem implements JsonConvertible {
    public static final JsonItem NULL_ITEM = new JsonItem(null);
    private final String value;

    private JsonItem(String value) {
        this.value = value;
    }

    public static JsonItem of(String value) {
        return value == null ? NULL_ITEM : new JsonItem(value);
    }

    @Override
    public JsonItem toJsonItem() {
        return this;
    }

    @Override
    public String toString() {
        return value == null ? "null" : JSONObject.quote(value);
    }
}
