package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.SubtypeOf;

/**
 * Its SubtypeOf names AnnotatedType, which in turn names ContainerType, forming one chain.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(AnnotatedType.class)
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@TargetLocations({
    // Both explicit bound locations are listed here, while DefaultFor names only LOWER_BOUND.
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND
})
public @interface BoundedType {
}
