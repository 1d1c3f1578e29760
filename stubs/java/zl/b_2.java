/** Stand-in for the push SDK's renamed JsonMap: an immutable map of JSON values, with its lookups (g: the value or null, m/n: the value or JSON null, b: contains). */
package zl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public final class b_2 implements f_2 {
    public static final b_2 EMPTY = new b_2(Collections.emptyMap());

    private final Map<String, h_2> map;

    public b_2(Map<String, h_2> map) {
        this.map = map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public h_2 g(String key) {
        return map.get(key);
    }

    public h_2 m(String key) {
        h_2 value = map.get(key);
        return value == null ? h_2.NULL : value;
    }

    public h_2 n(String key) {
        return m(key);
    }

    public boolean b(String key) {
        return map.containsKey(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public h_2 a() {
        return h_2.F(this);
    }

    void write(JSONStringer out) throws JSONException {
        out.object();
        for (Map.Entry<String, h_2> e : map.entrySet()) {
            out.key(e.getKey());
            e.getValue().write(out);
        }
        out.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer out = new JSONStringer();
            write(out);
            return out.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && map.equals(((b_2) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
