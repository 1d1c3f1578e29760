package jo;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under its renamed name: j = addElement; hands on to the served class. */
public class f1_2 extends PluginGeneratedSerialDescriptor implements ho.g_2 {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f1_2(String serialName, e0_2<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer == null ? null : new GeneratedSerializerAdapter(generatedSerializer), elementsCount);
    }

    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
