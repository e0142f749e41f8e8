package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;

import pe.a0_2;
import pe.e0_2;

/**
 * a0_2 lists the int, long and char literal kinds; e0_2 lists two annotations, CharTypeUse and
 * AccessLevel2.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@a0_2({LiteralKind.INT, LiteralKind.LONG, LiteralKind.CHAR})
@e0_2({CharTypeUse.class, AccessLevel2.class})
public @interface LiteralTypeUse { }
