package mo;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/**
 * Stand-in for kotlinx.serialization's SerializersModuleBuilder under its renamed name:
 * b = contextual(kClass, serializer), a = build; hands on to a served builder.
 */
public final class f_2 {
    private final SerializersModuleBuilder real = new SerializersModuleBuilder();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void b(KClass<T> kClass, KSerializer serializer) {
        real.contextual(kClass, (KSerializer<T>) serializer);
    }

    public d_2 a() {
        return new d_2(real.build());
    }

    public SerializersModuleBuilder getReal() {
        return real;
    }
}
