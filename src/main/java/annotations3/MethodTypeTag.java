package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * This annotation can be applied to methods or types.
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface MethodTypeTag {

}
