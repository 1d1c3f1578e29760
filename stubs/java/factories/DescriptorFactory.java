package factories;

/** Stand-in for the plugin-generated descriptor start under a readable renamed name: a thin alias of h4.b_2.v. */
public final class DescriptorFactory {

    private DescriptorFactory() {
    }

    public static jo.f1_2 create(String serialName, jo.e0_2<?> generatedSerializer, int elementsCount, String firstElement, boolean isOptional) {
        return h4.b_2.v(serialName, generatedSerializer, elementsCount, firstElement, isOptional);
    }
}
