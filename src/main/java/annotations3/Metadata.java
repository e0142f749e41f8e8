package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public class Metadata {

    /**
     * This annotation can be applied to fields, local variables and method parameters.
     */
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
    @Documented
    public @interface Tag {
        // Has no default, so every use must give a string, e.g. @Metadata.Tag("this").
        String value();
    }

    /**
     * This annotation marker can be applied to a method or type (class or interface) itself.
     */
    @Documented
    @Target({ElementType.METHOD, ElementType.TYPE})
    public @interface MethodOrTypeMarker {
        // no members
    }

    /**
     * This annotation marker can be applied to a method or type (class or interface) itself.
     */
    @Documented
    @Target({ElementType.METHOD, ElementType.TYPE})
    public @interface MethodOrTypeTag {
        // no members
    }
}
