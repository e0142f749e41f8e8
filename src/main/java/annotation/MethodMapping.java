/*
 * A source-only method annotation holding a string value and an optional array of name, value and
 * mask entries; Mapping's empty target lets it appear only inside another annotation.
 */
package annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodMapping {
    @NonNull String value();
    @NonNull MethodMapping.Mapping[] intMapping() default {};

    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface Mapping {
        @NonNull String name();
        int value();

        int mask() default 0;
    }
}
