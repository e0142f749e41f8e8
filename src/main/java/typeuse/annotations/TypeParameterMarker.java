package typeuse.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import pe.e0_2;
import pe.e_2;
import pe.h_2;

/**
 * Allowed on type parameters and type uses; e0_2 lists nothing, and e_2 lists UPPER_BOUND and
 * LOWER_BOUND with Void.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})

@e0_2({})

@e_2(
        value = {TypeUseLocation.UPPER_BOUND, TypeUseLocation.LOWER_BOUND},
        types = Void.class)

@h_2
public @interface TypeParameterMarker {

}
