/*
 * Declares the polymorphic qualifier of the TypeUseMarker hierarchy. Without @Retention, it stays
 * in class files but not at runtime.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(TypeUseMarker.class)
public @interface TypeUseQualifier {
}
