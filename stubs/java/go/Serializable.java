package go;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for kotlinx.serialization's @Serializable(with = ...) under a renamed name (a marker like go.i_2; the serializers are written by hand). */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Serializable {
    // Any class is accepted here, unlike kotlinx.serialization's with, which must name a
    // KSerializer class.
    Class<?> with() default Void.class;
}
