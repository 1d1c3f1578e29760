/**
 * Stand-in for the push SDK's renamed JsonValue: one JSON value (null, boolean, number, string, a
 * list of values or a b_2 map), with its typed getters that fall back to the given default and its
 * JSON text. Values are parsed from text with org.json.
 */
package zl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.urbanairship.json.JsonException;

public final class h_2 implements f_2 {
    public static final h_2 NULL = new h_2(null);

    /** The value: null, Boolean, Long, Integer, Double, String, List of h_2 or b_2. */
    public final Object f;

    private h_2(Object value) {
        this.f = value;
    }

    /** Wraps a value: maps, lists, serializables and JSON texts' parts become JSON values. */
    public static h_2 F(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return NULL;
        }
        if (value instanceof h_2) {
            return (h_2) value;
        }
        if (value instanceof b_2) {
            return new h_2(value);
        }
        if (value instanceof f_2) {
            return ((f_2) value).a();
        }
        // The SDK's wrap turns Byte and Short into ints; here they fall to the Number branch below
        // and become doubles.
        if (value instanceof Boolean || value instanceof String || value instanceof Integer || value instanceof Long
                || value instanceof Double) {
            return new h_2(value);
        }
        if (value instanceof Number) {
            return new h_2(((Number) value).doubleValue());
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, h_2> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, F(object.opt(key)));
            }
            return new h_2(new b_2(map));
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<h_2> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(F(array.opt(i)));
            }
            return new h_2(Collections.unmodifiableList(list));
        }
        if (value instanceof Map) {
            Map<String, h_2> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), F(e.getValue()));
            }
            return new h_2(new b_2(map));
        }
        if (value instanceof Iterable) {
            List<h_2> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                list.add(F(item));
            }
            return new h_2(Collections.unmodifiableList(list));
        }
        // Characters and arrays, which the SDK's wrap turns into a string and a list, end here;
        // the SDK reports unwrappable values with its checked JsonException, not
        // IllegalArgumentException.
        throw new IllegalArgumentException("Not a JSON value: " + value);
    }

    /** Parses JSON text (the SDK's parseString). */
    public static h_2 parse(String json) throws JsonException {
        // Empty text fails here with JsonException, while the SDK's parseString gives NULL for
        // empty text.
        try {
            Object value = new org.json.JSONTokener(json).nextValue();
            return F(value);
        } catch (JSONException | IllegalArgumentException e) {
            JsonException failure = new JsonException("Unable to parse string");
            failure.initCause(e);
            throw failure;
        }
    }

    /** Long, or the default when the value is no number. */
    public long m(long defaultValue) {
        return f instanceof Number ? ((Number) f).longValue() : defaultValue;
    }

    /** Int, or the default when the value is no number. */
    public int k(int defaultValue) {
        return f instanceof Number ? ((Number) f).intValue() : defaultValue;
    }

    /** Boolean, or the default when the value is no boolean. */
    public boolean e(boolean defaultValue) {
        return f instanceof Boolean ? (Boolean) f : defaultValue;
    }

    /** String, or null when the value is no string. */
    public String p() {
        return f instanceof String ? (String) f : null;
    }

    /** The map, or an empty map when the value is no map. */
    public b_2 t() {
        return f instanceof b_2 ? (b_2) f : b_2.EMPTY;
    }

    /** The list, or an empty list when the value is no list. */
    @SuppressWarnings("unchecked")
    public List<h_2> s() {
        return f instanceof List ? (List<h_2>) f : Collections.emptyList();
    }

    /** The raw value. */
    public Object u() {
        return f;
    }

    @Override
    public h_2 a() {
        return this;
    }

    void write(JSONStringer out) throws JSONException {
        if (f == null) {
            out.value(JSONObject.NULL);
        } else if (f instanceof b_2) {
            ((b_2) f).write(out);
        } else if (f instanceof List) {
            out.array();
            for (Object item : (List<?>) f) {
                ((h_2) item).write(out);
            }
            out.endArray();
        } else {
            out.value(f);
        }
    }

    @Override
    public String toString() {
        try {
            JSONStringer out = new JSONStringer();
            if (f == null || f instanceof b_2 || f instanceof List) {
                write(out);
                return out.toString();
            }
            return f instanceof String ? JSONObject.quote((String) f) : String.valueOf(f);
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof h_2)) {
            return false;
        }
        Object other = ((h_2) o).f;
        if (f instanceof Number && other instanceof Number) {
            return ((Number) f).doubleValue() == ((Number) other).doubleValue();
        }
        return Objects.equals(f, other);
    }

    @Override
    public int hashCode() {
        return f instanceof Number ? Double.hashCode(((Number) f).doubleValue()) : Objects.hashCode(f);
    }
}
