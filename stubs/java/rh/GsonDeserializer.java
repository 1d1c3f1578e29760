// Stand-in for Gson under a release-build name: reads a tree through the served Gson.
package rh;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonDeserializer {
    private final Gson gson = new Gson();

    public Object read(uh.JsonNodeReader reader, TypeToken<?> type) {
        return gson.fromJson(reader.node.element, type);
    }
}
