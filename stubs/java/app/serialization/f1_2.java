package app.serialization;

/** Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under a second renamed name: a thin alias of jo.f1_2. */
public class f1_2 extends jo.f1_2 {

    public f1_2(String serialName, jo.e0_2<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
