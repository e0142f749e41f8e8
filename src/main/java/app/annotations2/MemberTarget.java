package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import x9.g_2;

import z9.d_2;

/**
 * Runtime retention keeps this annotation readable through reflection.
 */
@g_2
@d_2({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MemberTarget {
}
