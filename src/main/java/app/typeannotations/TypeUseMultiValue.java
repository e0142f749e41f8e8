package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pe.e0_2;
import pe.r_2;

/**
 * Applies to type uses and type parameters, and stays visible at runtime.
 */
@e0_2(MultiValueChecker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMultiValue {
    // Array-valued, so it may hold zero, one or several strings.
    @r_2
    String[] value();
}
