/*
 * Declares a Checker Framework qualifier that lies below both ConversionCategories and
 * Description2. The checker applies it by default to implicit lower bounds, and it may be written
 * explicitly only on lower and upper bounds.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.TargetLocations;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({ConversionCategories.class, Description2.class})
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface LowerBound {
}
