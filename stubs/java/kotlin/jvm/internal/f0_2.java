package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/** Stand-in for Kotlin's Reflection under its renamed name (a = getOrCreateKotlinClass): hands on to the served Reflection. */
public final class f0_2 {

    private f0_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
