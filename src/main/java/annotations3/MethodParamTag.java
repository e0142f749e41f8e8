package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * This annotation can be applied to methods as well as to method parameters.
 */
@Documented
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface MethodParamTag {
	// no members
}
