package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import pe.e0_2;
import pe.e_2;
import pe.f0_2;

/**
 * Has no elements, so it is written as a bare marker on a type use or type parameter.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2({ConversionCategories.class, Description2.class})
@e_2(TypeUseLocation.LOWER_BOUND)
@f0_2({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface LowerBound {
}
