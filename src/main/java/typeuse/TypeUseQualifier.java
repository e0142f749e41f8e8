package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import pe.v_2;

/**
 * With no Retention given, it defaults to CLASS, so reflection cannot see it.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@v_2(TypeUseMarker.class)
public @interface TypeUseQualifier {
}
