package units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pe.QualifierMeta;

/**
 * Type-use qualifier kept at runtime and tied through QualifierMeta to Unit.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@QualifierMeta(Unit.class)
public @interface UnitAlias {
}
