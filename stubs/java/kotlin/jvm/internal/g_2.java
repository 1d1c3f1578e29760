// Stand-in for Kotlin's ClassReference under its release-build name: a class as a ClassToken.
package kotlin.jvm.internal;

/**
 * Only the class is kept here, with identity equality; Kotlin's ClassReference implements KClass
 * and counts two references equal when their classes match.
 */
public final class g_2 implements reflect.ClassToken {
    public final Class<?> jClass;

    public g_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
