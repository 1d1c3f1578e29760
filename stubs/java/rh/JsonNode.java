// Stand-in for Gson's JsonElement under a release-build name: holds the served element.
package rh;

import com.google.gson.JsonElement;

public class JsonNode {
    public final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }
}
