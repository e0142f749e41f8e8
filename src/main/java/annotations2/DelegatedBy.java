package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pe.v_2;

/**
 * Retained at runtime on type uses and type parameters; v_2 names MetaTypeUse.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@v_2(MetaTypeUse.class)
public @interface DelegatedBy { }
