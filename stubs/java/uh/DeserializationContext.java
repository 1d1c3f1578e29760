// Stand-in for Gson's deserialization context under a release-build name: its Gson.
package uh;

public class DeserializationContext {
    public final rh.GsonDeserializer deserializer = new rh.GsonDeserializer();
}
