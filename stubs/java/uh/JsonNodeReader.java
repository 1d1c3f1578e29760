// Stand-in for Gson's tree reader under a release-build name: the tree it reads.
package uh;

public class JsonNodeReader {
    public final rh.JsonNode node;

    public JsonNodeReader(rh.JsonNode node) {
        this.node = node;
    }
}
