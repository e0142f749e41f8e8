package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import pe.e0_2;
import pe.f0_2;

/**
 * Starts the e0_2 chain BoundedTypeUse, CompanionBy, LiteralTypeUse, CharTypeUse, MetaTypeUse;
 * f0_2 lists only explicit bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2(CompanionBy.class)
@f0_2({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface BoundedTypeUse { }
