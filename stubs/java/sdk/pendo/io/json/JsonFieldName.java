/**
 * Stand-in for the guides SDK's relocated copy of Gson's SerializedName: the JSON name of a field.
 * NAMING hands it on to the served Gson as a field naming strategy.
 */
package sdk.pendo.io.json;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonFieldName {
    // Only value(), no alternate() as Gson's SerializedName has for extra names read.
    String value();

    FieldNamingStrategy NAMING = field -> {
        JsonFieldName name = field.getAnnotation(JsonFieldName.class);
        return name != null ? name.value() : field.getName();
    };
}
