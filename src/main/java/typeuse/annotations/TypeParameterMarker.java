package typeuse.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

/**
 * Allowed on type parameters and type uses; SubtypeOf lists nothing, and DefaultFor lists UPPER_BOUND and
 * LOWER_BOUND with Void.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})

@SubtypeOf({})

@DefaultFor(
        value = {TypeUseLocation.UPPER_BOUND, TypeUseLocation.LOWER_BOUND},
        types = Void.class)

@DefaultQualifierInHierarchy
public @interface TypeParameterMarker {

}
