package typeuse.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pe.e0_2;

/**
 * Runtime-retained and usable only on type uses; its e0_2 value names TypeUseOnlyMarker.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@e0_2(TypeUseOnlyMarker.class)
public @interface TypeUseMarker {

}
