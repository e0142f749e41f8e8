/*
 * Declares a Checker Framework type qualifier, a direct subtype of MarkerQualifier, that carries a
 * single string value.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(MarkerQualifier.class)
public @interface Description2 {
    String value();
}
