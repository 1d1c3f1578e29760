package serializers;

/** Stand-in for kotlinx.serialization's String serializer under another renamed name: a thin alias of jo.q1_2. */
public final class StringSerializer extends jo.q1_2 {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
    }
}
