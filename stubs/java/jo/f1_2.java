package jo;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under its renamed name: j = addElement; hands on to the served class.
 * The hand-written serializers build it without a generated serializer; their elements' types are
 * then known only to the serializer, so each such element is described as contextual.
 */
public class f1_2 extends PluginGeneratedSerialDescriptor implements ho.g_2 {
    private final boolean elementsTyped;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f1_2(String serialName, e0_2<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer == null ? null : new GeneratedSerializerAdapter(generatedSerializer), elementsCount);
        elementsTyped = generatedSerializer != null;
    }

    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        if (elementsTyped) {
            return super.getElementDescriptor(index);
        }
        // Builds a new contextual descriptor on every call, named like Cfg.port for element port
        // of Cfg, where kotlinx.serialization's class gives the element's child serializer's
        // descriptor.
        return SerialDescriptorsKt.buildSerialDescriptor(getSerialName() + "." + getElementName(index), SerialKind.CONTEXTUAL.INSTANCE,
                new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }
}
