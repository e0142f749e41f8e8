/*
 * Bottom qualifier of the hierarchy rooted at Qualifier, declared a subtype of MethodSpec and
 * carrying no elements. @TargetLocations allows it only on explicit lower and upper bounds, and
 * @InvisibleQualifier hides it when types are printed.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(MethodSpec.class)
@TargetLocations({
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@InvisibleQualifier
public @interface MethodSpecs {
}
