package app.serialization;

/** Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under a third renamed name: a thin alias of f1_2 (addField = addElement). */
public class FormField extends f1_2 {

    public FormField(String serialName, jo.e0_2<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void addField(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
