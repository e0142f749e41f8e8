/*
 * Declares the top qualifier of a Checker Framework hierarchy, with no supertypes. The checker
 * applies it by default wherever no other qualifier in the hierarchy is written.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf({})
@DefaultQualifierInHierarchy
public @interface TypeUseMarker {
    String[] value() default {};
}
