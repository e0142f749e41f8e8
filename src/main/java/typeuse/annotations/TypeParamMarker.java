package typeuse.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pe.e0_2;

/**
 * Like TypeUseMarker but also allowed on type parameters; e0_2 names TypeParameterMarker instead.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2(TypeParameterMarker.class)
public @interface TypeParamMarker {

}
