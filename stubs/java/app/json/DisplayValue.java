/**
 * Stand-in for the push SDK's JSON value (one value of any JSON type: null, string, number,
 * boolean, list or map) under its renamed name; strings are parsed with Android's org.json.
 */
package app.json;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DisplayValue {
    public static final DisplayValue NULL = new DisplayValue(null);

    /** null, a String, Number or Boolean, a List of DisplayValue or a Map of String to DisplayValue. */
    private final Object value;

    private DisplayValue(Object value) {
        this.value = value;
    }

    /** Wraps a plain value, a collection, a map or an org.json value (nested values are wrapped too). */
    public static DisplayValue wrap(Object object) {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof DisplayValue) {
            return (DisplayValue) object;
        }
        if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Map<String, DisplayValue> map = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, wrap(json.opt(key)));
            }
            return new DisplayValue(Collections.unmodifiableMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            List<DisplayValue> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(wrap(array.opt(i)));
            }
            return new DisplayValue(Collections.unmodifiableList(list));
        }
        if (object instanceof Map) {
            Map<String, DisplayValue> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
            return new DisplayValue(Collections.unmodifiableMap(map));
        }
        if (object instanceof Collection) {
            List<DisplayValue> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) {
                list.add(wrap(item));
            }
            return new DisplayValue(Collections.unmodifiableList(list));
        }
        // Any other object is kept as it is, whereas the SDK's JsonValue.wrap throws JsonException
        // for a type that JSON cannot hold.
        return new DisplayValue(object);
    }

    /** Parses a JSON text; throws JsonException when it is not JSON. */
    public static DisplayValue parseString(String text) throws JsonException {
        if (text == null || text.isEmpty()) {
            return NULL;
        }
        try {
            return wrap(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string: " + e.getMessage());
        }
    }

    /** The map's value for the key; NULL when absent or when this is not a map. */
    public DisplayValue get(String key) {
        Map<String, DisplayValue> map = asMap();
        DisplayValue found = map == null ? null : map.get(key);
        return found == null ? NULL : found;
    }

    /** This value when it is a list, else null. */
    public DisplayValue asList() {
        return value instanceof List ? this : null;
    }

    /** The list's items (empty when this is not a list). */
    @SuppressWarnings("unchecked")
    public List<DisplayValue> items() {
        return value instanceof List ? (List<DisplayValue>) value : Collections.<DisplayValue>emptyList();
    }

    /** The list's items, empty when this is not a list (the SDK's optList). */
    public List<DisplayValue> optList() {
        return items();
    }

    /** The map when this is a map, else null. */
    @SuppressWarnings("unchecked")
    public Map<String, DisplayValue> asMap() {
        return value instanceof Map ? (Map<String, DisplayValue>) value : null;
    }

    /** The string when this is a string, else null. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /** The number as a long when this is a number, else null. */
    public Long getLong() {
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public boolean isNull() {
        return value == null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DisplayValue)) {
            return false;
        }
        Object otherValue = ((DisplayValue) other).value;
        if (value instanceof Number && otherValue instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) otherValue).doubleValue();
        }
        return Objects.equals(value, otherValue);
    }

    @Override
    public int hashCode() {
        return value instanceof Number ? Double.hashCode(((Number) value).doubleValue()) : Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
