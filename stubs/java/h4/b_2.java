package h4;

/**
 * Stand-in for the plugin-generated descriptor start under its renamed name (v): a
 * PluginGeneratedSerialDescriptor with its first element already added; hands on to jo.f1_2.
 */
public final class b_2 {

    private b_2() {
    }

    public static jo.f1_2 v(String serialName, jo.e0_2<?> generatedSerializer, int elementsCount, String firstElement, boolean isOptional) {
        jo.f1_2 descriptor = new jo.f1_2(serialName, generatedSerializer, elementsCount);
        descriptor.addElement(firstElement, isOptional);
        return descriptor;
    }
}
